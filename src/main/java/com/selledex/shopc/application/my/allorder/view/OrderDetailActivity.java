/*
 * Hosts the order-detail tabs. A ViewPager is filled by OrderDetailPagerAdapter, with titles from
 * a string array and the order id from the "data" extra, and is linked to a SlidingTabLayout.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.adapter.OrderDetailPagerAdapter;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.CommonUtils;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private OrderDetailPagerAdapter pagerAdapter;
    private String orderId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        // This is null if the extra is missing, and it is passed as-is to the pager adapter.
        orderId = getIntent().getStringExtra("data");
        initToolbar(toolbar, CommonUtils.getString2(R.string.order_detail));
        pagerAdapter = new OrderDetailPagerAdapter(
                getSupportFragmentManager(),
                CommonUtils.getStringArray2(R.array.my_order_detail_tab), orderId);

        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Skips saving the instance state
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so requests made through the shared ApiClient are cancelled
        // whenever this screen leaves the foreground.
        ApiClient.getInstance().cancelAll();
    }
}
