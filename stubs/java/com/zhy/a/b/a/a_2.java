// Stand-in for hongyang's baseAdapter recyclerview.base.ItemViewDelegate under its obfuscated name
// (com.zhy.a.b.a.a, renamed a_2 by the decompiler): a() = getItemViewLayoutId,
// a(item, position) = isForViewType, a(holder, item, position) = convert.
package com.zhy.a.b.a;

public interface a_2<T> {
    int a();

    boolean a(T item, int position);

    void a(c holder, T t, int position);
}
