/*
 * The coupon screen. On setup it asks the presenter for coupons. It then splits the reply map into
 * an AllCouponBean and builds a three-tab pager whose titles carry each list's size. Titles are
 * fixed when the adapter is created. An error shows a toast, and pending client calls are
 * cancelled whenever the screen pauses.
 */
package com.selledex.shopc.application.my.coupon.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.adapter.CouponFragmentPagerAdapter;
import com.selledex.shopc.application.my.coupon.contract.CouponView;
import com.selledex.shopc.application.my.coupon.presenter.CouponPresenter;
import com.selledex.shopc.application.my.coupon.pojo.AllCouponBean;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 优惠券页面
 */
public class CouponActivity extends MvpActivity<CouponPresenter> implements CouponView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mu_view)
    MultipleStatusView muView;

    /**
     * Default titles, kept for any status with no coupons; the count setters below replace them
     * before the adapter reads them.
     */
    String notUseTitle = "未使用（0）";
    String usedTitle = "已使用（0）";
    String outOfDateTitle = "已过期（0）";

    @Override
    public CouponPresenter createPresenter() {
        return newPresenter();
    }

    public CouponPresenter newPresenter() {
        return new CouponPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }


    @Override
    public void initData() {
        initToolbar(toolbar, CommonUtils.getString2(R.string.coupon));

        muView.e();
        // The request is asynchronous; the pager is built only when showCoupons later receives a
        // non-null map.
        presenter.loadCoupons();


    }

    public void setNotUseCount(int count) {
        notUseTitle = "未使用（" + count + "）";
    }

    public void setUsedCount(int count) {
        usedTitle = "已使用（" + count + "）";
    }

    public void setOutOfDateCount(int count) {
        outOfDateTitle = "已过期（" + count + "）";
    }

    @Override
    public void showCoupons(HashMap<Integer, List<CouponItemBean>> couponBeans) {

        if (couponBeans != null) {
            muView.e();

            AllCouponBean allCouponBean = new AllCouponBean();
            // The reply's keys are status numbers: 1 used, 2 not used, 3 expired. For example, two
            // coupons under key 2 and nothing under keys 1 and 3 give the titles "未使用（2）",
            // "已使用（0）", "已过期（0）".
            if (ListUtils.isNotEmpty(couponBeans.get(1))) {//已使用
                allCouponBean.setUsed(couponBeans.get(1));
                setUsedCount(couponBeans.get(1).size());
            }
            if (ListUtils.isNotEmpty(couponBeans.get(2))) {//未使用
                allCouponBean.setNotUse(couponBeans.get(2));
                setNotUseCount(couponBeans.get(2).size());
            }
            if (ListUtils.isNotEmpty(couponBeans.get(3))) {//已过期
                allCouponBean.setOutOfDate(couponBeans.get(3));
                setOutOfDateCount(couponBeans.get(3).size());
            }


            // The order must match CouponFragmentPagerAdapter's positions: 0 not used, 1 used, 2
            // expired. This differs from the key order above.
            String[] titles = new String[]{notUseTitle, usedTitle, outOfDateTitle};

            // A new adapter is made on each call, so a second reply replaces the whole pager.
            CouponFragmentPagerAdapter adapter = new CouponFragmentPagerAdapter(getSupportFragmentManager(), titles, allCouponBean);
            viewPager.setAdapter(adapter);
            slidingTabLayout.setViewPager(viewPager);
            // A limit of 2 keeps both neighbours of any page alive, so all three tab fragments
            // stay built once created.
            viewPager.setOffscreenPageLimit(2);
        }
    }

    @Override
    public void showError(String error) {
        showToast2(error);
        // The status view is switched on error after the toast; the existing pager, if any, is
        // left in place.
        muView.b();
    }

    @Override
    public void showLoading5() {
        muView.d();
    }


    /**
     * Skips the default instance state saving.
     *
     * @param outState the out state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Calls cancelAll on the shared ApiClient every time the screen pauses, after the
        // superclass has handled the pause.
        ApiClient.getInstance().cancelAll();
    }
}
