// Stand-in for hongyang's baseAdapter (abslistview) ViewHolder under its obfuscated name
// com.zhy.a.a.c: the holder of a ListView/GridView row, kept in the row's tag; finds views by id
// and sets them (members as the app calls them).
package com.zhy.a.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c {
    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;

    c(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /** getView */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** setText */
    public c a(int viewId, String text) {
        TextView tv = a(viewId);
        tv.setText(text);
        return this;
    }

    /** setImageResource */
    public c a(int viewId, int resId) {
        ImageView iv = a(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /** setVisible */
    public c a(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setOnClickListener */
    public c a(int viewId, View.OnClickListener listener) {
        a(viewId).setOnClickListener(listener);
        return this;
    }

    /** setBackgroundRes */
    public c b(int viewId, int backgroundRes) {
        a(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
