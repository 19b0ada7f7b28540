/*
 * Hosts the two collection tabs: a ViewPager filled by MyCollectionPagerAdapter, which is given
 * the my_collection_tab string array, tied to a SlidingTabLayout, plus a return button that closes
 * the screen.
 */
package com.selledex.shopc.application.my.mycollection.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mycollection.adapter.MyCollectionPagerAdapter;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.CommonUtils;

/**
 * 我收藏的
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;  //切换条
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;  //viewpager

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData() {
        MyCollectionPagerAdapter adapter = new MyCollectionPagerAdapter(getSupportFragmentManager(), CommonUtils.getStringArray2(R.array.my_collection_tab));
        // Must run before setViewPager, which builds its tabs from the pager's adapter.
        mViewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(mViewPager);

    }

    @OnClick({R.id.view_return})
    public void onViewClicked() {    //返回键
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //重写不保存
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(); the client here is the same ApiClient.getInstance()
        // instance that MyCollectionModel posts its page requests through.
        ApiClient.getInstance().cancelAll();  //取消请求

        super.onDestroy();
    }
}
