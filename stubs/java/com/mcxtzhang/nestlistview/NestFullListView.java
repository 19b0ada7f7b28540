// Stand-in for mcxtzhang's NestFullListView: a vertical LinearLayout that lays out one inflated row
// per adapter item (for lists nested in scrolling views). a() = updateUI: rebuilds the rows from the
// adapter's current items.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class NestFullListView extends LinearLayout {
    private a_2 adapter;

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        a();
    }

    /** updateUI */
    @SuppressWarnings("unchecked")
    public void a() {
        removeAllViews();
        for (int i = 0; i < adapter.datas.size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(adapter.layoutId, this, false);
            adapter.a(i, adapter.datas.get(i), new b_2(row));
            addView(row);
        }
    }
}
