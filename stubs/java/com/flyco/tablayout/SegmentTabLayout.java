// Stand-in for FlycoTabLayout's SegmentTabLayout: a segmented control of text tabs; tapping a tab
// selects it and calls the listener (onTabSelect, or onTabReselect for the current tab).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends TabRow {
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            addTab(title);
        }
        select(0);
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void paintTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? 0xFFFFFFFF : SELECTED_COLOR);
        tab.setBackgroundColor(selected ? SELECTED_COLOR : 0xFFFFFFFF);
    }

    @Override
    void onTabClick(int position) {
        // Tapping before setOnTabSelectListener throws in this stub; the library skips a missing
        // listener.
        if (position == currentTab) {
            listener.onTabReselect(position);
        } else {
            select(position);
            listener.onTabSelect(position);
        }
    }
}
