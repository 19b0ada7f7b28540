/*
 * Supplies two fixed fragments, a fixed-line one at position 0 and a broadband one at position 1,
 * to a pager built on OrderTitlePagerAdapter, which receives the tab titles.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.allorder.adapter.OrderTitlePagerAdapter;
import com.selledex.shopc.application.my.convenienceservices.view.BroadbandFragment;
import com.selledex.shopc.application.my.convenienceservices.view.FixedlineFragment;

import java.util.ArrayList;
import java.util.List;

public class FixedlineBroadbandPagerAdapter extends OrderTitlePagerAdapter {

    /**
     * Both fragments are built once in the constructor, and getItem returns the same instances
     * every time; positions other than 0 and 1 throw IndexOutOfBoundsException.
     */
    List<Fragment> fragments = new ArrayList<>();

    public FixedlineBroadbandPagerAdapter(FragmentManager fragmentManager, String[] tabTitles) {
        super(fragmentManager, tabTitles);
        fragments.add(new FixedlineFragment());
        fragments.add(new BroadbandFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
