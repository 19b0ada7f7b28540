// Stand-in for mcxtzhang's NestFullListView library: NestFullListViewAdapter under its obfuscated name
// (com.mcxtzhang.nestlistview.a, renamed a_2 by the decompiler): the row layout and the items of a
// NestFullListView; subclasses bind each row in a(position, item, holder) = onBind.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class a_2<T> {
    final int layoutId;
    final List<T> datas;

    public a_2(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void a(int position, T item, b_2 holder);
}
