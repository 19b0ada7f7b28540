// Stand-in for hongyang's baseAdapter recyclerview.CommonAdapter under its obfuscated name
// (com.zhy.a.b.a, renamed a_2 by the decompiler because it clashes with package com.zhy.a.b.a):
// a single-layout RecyclerView adapter; subclasses bind each row in a(holder, item, position) = convert.
package com.zhy.a.b;

import android.content.Context;

import com.zhy.a.b.a.c;

import java.util.List;

public abstract class a_2<T> extends b_2<T> {

    public a_2(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        a(new com.zhy.a.b.a.a_2<T>() {
            @Override
            public int a() {
                return layoutId;
            }

            @Override
            public boolean a(T item, int position) {
                return true;
            }

            @Override
            public void a(c holder, T t, int position) {
                a_2.this.a(holder, t, position);
            }
        });
    }

    protected abstract void a(c holder, T t, int position);
}
