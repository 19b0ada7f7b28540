/*
 * Supplies the coupon tabs of a pager. Each page is a new fragment built from the same
 * AllCouponBean. The tab titles go to the parent adapter, which takes the page count from them.
 * Position 0 gives the not-used list, 1 the used list and 2 the expired list.
 */
package com.selledex.shopc.application.my.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.coupon.pojo.AllCouponBean;
import com.selledex.shopc.application.my.coupon.view.CouponNotUseFragment;
import com.selledex.shopc.application.my.coupon.view.CouponOutOfDateFragment;
import com.selledex.shopc.application.my.coupon.view.CouponUsedFragment;
import com.selledex.shopc.base.activity.BaseFragment;

public class CouponFragmentPagerAdapter extends CouponTitlePagerAdapter {
    /**
     * Shared by every page; each fragment reads only its own list out of it.
     */
    private AllCouponBean allCouponBean;


    public CouponFragmentPagerAdapter(FragmentManager fm, String[] titles, AllCouponBean allCouponBean) {
        super(fm, titles);
        this.allCouponBean = allCouponBean;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    /**
     * A position other than 0, 1 or 2 matches no case and returns null, so the titles array given
     * to the constructor must hold no more than three entries.
     */
    public Fragment createFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = CouponNotUseFragment.newInstance(allCouponBean);
                break;
            case 1:
                fragment = CouponUsedFragment.newInstance(allCouponBean);
                break;
            case 2:
                fragment = CouponOutOfDateFragment.newInstance(allCouponBean);
                break;
        }
        return fragment;
    }
}
