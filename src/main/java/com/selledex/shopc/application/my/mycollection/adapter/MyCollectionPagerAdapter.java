/*
 * Supplies the pages of the collection screen. Position 0 gets a new shop-collection fragment and
 * position 1 a new goods-collection fragment, both MvpFragment subclasses using
 * MyCollectionPresenter. The titles and the rest of the paging behaviour come from the
 * CouponTitlePagerAdapter base.
 */
package com.selledex.shopc.application.my.mycollection.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.coupon.adapter.CouponTitlePagerAdapter;
import com.selledex.shopc.application.my.mycollection.presenter.MyCollectionPresenter;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionGoodsFragment;
import com.selledex.shopc.application.my.mycollection.view.MyCollectionShopFragment;
import com.selledex.shopc.base.activity.MvpFragment;

public class MyCollectionPagerAdapter extends CouponTitlePagerAdapter {


    public MyCollectionPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    /**
     * Builds a fresh fragment on every call. Any position other than 0 or 1 falls to the empty
     * default and returns null.
     */
    public Fragment createFragment(int position) {
        MvpFragment<MyCollectionPresenter> fragment = null;
        switch (position) {
            //店铺
            case 0:
                fragment = new MyCollectionShopFragment();
                break;
            //商品
            case 1:
                fragment = new MyCollectionGoodsFragment();
                break;
            default:
        }
        return fragment;
    }
}
