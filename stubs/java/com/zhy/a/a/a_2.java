// Stand-in for hongyang's baseAdapter (abslistview) CommonAdapter under its obfuscated name
// (com.zhy.a.a.a, renamed a_2 by the decompiler): a single-layout ListView/GridView adapter that
// reuses rows through their holder; subclasses bind each row in a(holder, item, position) = convert.
// Fields as the app reads them: d_3 = mContext, e_3 = mDatas.
package com.zhy.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class a_2<T> extends BaseAdapter {
    protected Context d_3;
    protected List<T> e_3;
    private final int layoutId;

    public a_2(Context context, int layoutId, List<T> datas) {
        d_3 = context;
        this.layoutId = layoutId;
        e_3 = datas;
    }

    @Override
    public int getCount() {
        return e_3.size();
    }

    @Override
    public T getItem(int position) {
        return e_3.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c holder = convertView == null
                ? new c(LayoutInflater.from(d_3).inflate(layoutId, parent, false))
                : (c) convertView.getTag();
        a(holder, getItem(position), position);
        return holder.convertView;
    }

    protected abstract void a(c holder, T t, int position);
}
