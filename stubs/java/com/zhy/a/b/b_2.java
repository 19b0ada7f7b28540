// Stand-in for hongyang's baseAdapter recyclerview.MultiItemTypeAdapter under its obfuscated name
// (com.zhy.a.b.b, renamed b_2 by the decompiler); the code is in
// com.zhy.adapter.recyclerview.MultiItemTypeAdapter, which this extends. a(delegate) = addItemViewDelegate;
// c_3 = mContext, as the app reads it.
package com.zhy.a.b;

import android.content.Context;
import android.view.View;

import com.zhy.a.b.a.c;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class b_2<T> extends MultiItemTypeAdapter<T> {
    protected Context c_3;

    public b_2(Context context, List<T> datas) {
        super(context, datas);
        c_3 = context;
    }

    public b_2<T> a(final com.zhy.a.b.a.a_2<T> delegate) {
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return delegate.a();
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return delegate.a(item, position);
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                delegate.a((c) holder, t, position);
            }
        });
        return this;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new c(itemView);
    }
}
