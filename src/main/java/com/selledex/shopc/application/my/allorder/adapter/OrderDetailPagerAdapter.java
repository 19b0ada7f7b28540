/*
 * Two-page pager for one order: position 0 gives the order detail fragment and 1 the order status
 * fragment, both made with the order id passed to the constructor. The page count and titles come
 * from the titles array in the base.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.allorder.view.OrderDetailFragment;
import com.selledex.shopc.application.my.allorder.view.OrderStatusFragment;
import com.selledex.shopc.base.activity.MvpFragment;

public class OrderDetailPagerAdapter extends OrderTitlePagerAdapter {
    private String orderId;

    public OrderDetailPagerAdapter(FragmentManager fm, String[] titles, String orderId) {
        super(fm, titles);
        this.orderId = orderId;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when its
        // manager holds no fragment for that position.
        return createFragment(position);
    }

    private Fragment createFragment(int position) {
        MvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = OrderDetailFragment.newInstance(orderId);
                break;
            case 1:
                fragment = OrderStatusFragment.newInstance(orderId);
                break;
            // Any position other than 0 and 1 returns null.
            default:
                break;
        }
        return fragment;
    }
}
