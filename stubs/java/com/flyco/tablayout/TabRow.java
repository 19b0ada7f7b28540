// Part of the FlycoTabLayout stand-in (com.flyco.tablayout): the row of tab views that
// CommonTabLayout, SegmentTabLayout and SlidingTabLayout share; the current tab is drawn in the
// selected colour and a tap on a tab goes to onTabClick.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class TabRow extends LinearLayout {
    /**
     * These colours are fixed here, while the library's tab layouts read theirs from layout
     * attributes.
     */
    static final int SELECTED_COLOR = 0xFFE8413C;
    static final int UNSELECTED_COLOR = 0xFF666666;
    int currentTab;

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    TextView addTab(String title) {
        final int position = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    void select(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            paintTab((TextView) getChildAt(i), i == position);
        }
    }

    void paintTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    abstract void onTabClick(int position);
}
