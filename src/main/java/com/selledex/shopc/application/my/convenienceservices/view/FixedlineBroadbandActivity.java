/*
 * Reuses the fuel-card screen's layout and views but replaces its initData without calling super:
 * the toolbar gets its own title, the pager is filled with pages titled from a string array, and
 * only then is the tab strip linked to that pager.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.adapter.FixedlineBroadbandPagerAdapter;
import com.selledex.shopc.base.utils.CommonUtils;

/**
 * 固话宽带：与加油卡同一布局，固话、宽带两页
 */
public class FixedlineBroadbandActivity extends FuelCardActivity {

    @Override
    public void initData() {
        initToolbar(toolbar, "固话宽带");
        viewPagerCs.setAdapter(new FixedlineBroadbandPagerAdapter(getSupportFragmentManager(), CommonUtils.getStringArray2(R.array.fixedline_broadband_tab)));
        slidingTabLayoutCs.setViewPager(viewPagerCs);
    }
}
