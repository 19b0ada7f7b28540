/*
 * Base pager adapter that takes its page count and tab titles from a string array. It also records
 * the fragment the pager last marked as primary. Its own getItem builds no page and returns null.
 */
package com.selledex.shopc.application.my.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class CouponTitlePagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;
    private String[] titles;


    public CouponTitlePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check here; the pager asks only for positions below getCount.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before the superclass call, using the object the pager reports for that
        // position.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
