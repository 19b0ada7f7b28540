/*
 * Supplies two fixed oil-card fragments to a pager built on OrderTitlePagerAdapter, which receives
 * the tab titles; list order fixes which fragment sits at position 0 and which at 1.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selledex.shopc.application.my.allorder.adapter.OrderTitlePagerAdapter;
import com.selledex.shopc.application.my.convenienceservices.view.PetroChinaFragment;
import com.selledex.shopc.application.my.convenienceservices.view.SinopecFragment;

import java.util.ArrayList;
import java.util.List;

public class OilPagerAdapter extends OrderTitlePagerAdapter {

    /**
     * Filled once in the constructor, so getItem returns the same two instances every time;
     * positions other than 0 and 1 throw IndexOutOfBoundsException.
     */
    List<Fragment> fragments = new ArrayList<>();

    public OilPagerAdapter(FragmentManager fragmentManager, String[] tabTitles) {
        super(fragmentManager, tabTitles);
        fragments.add(new PetroChinaFragment());
        fragments.add(new SinopecFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
