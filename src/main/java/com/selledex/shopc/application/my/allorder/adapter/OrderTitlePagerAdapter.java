/*
 * Base pager that takes its page count and titles from a titles array and remembers which fragment
 * the pager last made primary. getItem returns null here, and subclasses supply the fragments.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 订单切换
 */

public class OrderTitlePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;

    public OrderTitlePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before the base call; FragmentPagerAdapter passes the fragment it created for
        // the page as the object.
        currentFragment = ((Fragment) object);
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
