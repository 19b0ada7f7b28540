// Stand-in for FlycoTabLayout's SlidingTabLayout: one tab per page of a ViewPager, titled by the
// adapter's page titles; tapping a tab turns the pager to it and the current page's tab is marked.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabRow {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            addTab(String.valueOf(viewPager.getAdapter().getPageTitle(i)));
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    @Override
    void onTabClick(int position) {
        // No tab select listener is told of the tap, unlike the library's layout.
        viewPager.setCurrentItem(position);
    }
}
