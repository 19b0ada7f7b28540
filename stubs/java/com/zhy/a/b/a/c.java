// Stand-in for hongyang's baseAdapter recyclerview.base.ViewHolder under its obfuscated name
// com.zhy.a.b.a.c (the members as the app calls them); the code is in
// com.zhy.adapter.recyclerview.base.ViewHolder, which this extends.
package com.zhy.a.b.a;

import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class c extends ViewHolder {

    public c(View itemView) {
        super(itemView);
    }

    /** getView */
    public <T extends View> T a(int viewId) {
        return getView(viewId);
    }

    /** setText */
    public c a(int viewId, String text) {
        setText(viewId, text);
        return this;
    }

    /** setImageResource */
    public c a(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /** setVisible */
    public c a(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }

    /** setOnClickListener */
    public c a(int viewId, View.OnClickListener listener) {
        setOnClickListener(viewId, listener);
        return this;
    }

    /** setBackgroundColor */
    public c b(int viewId, int color) {
        setBackgroundColor(viewId, color);
        return this;
    }

    /** setBackgroundRes */
    public c c(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setTextColor */
    public c d(int viewId, int color) {
        setTextColor(viewId, color);
        return this;
    }
}
