// Stand-in for FlycoTabLayout's CommonTabLayout: tabs with an icon above the title, each showing
// its fragment in the given container (the others are hidden); the current tab's selected icon
// and colour are drawn.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Shows the fragment of the tapped tab and hides the rest, with one top icon per tab. Unlike the
 * library's CommonTabLayout, this stub uses fixed colours, ignores the layout attributes and draws
 * no indicator.
 */
public class CommonTabLayout extends TabRow {
    private ArrayList<CustomTabEntity> tabEntities;
    private FragmentActivity activity;
    private ArrayList<Fragment> fragments;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.tabEntities = tabEntities;
        this.activity = activity;
        this.fragments = fragments;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commitNow();
        removeAllViews();
        for (CustomTabEntity entity : tabEntities) {
            addTab(entity.getTabTitle());
        }
        onTabClick(0);
    }

    @Override
    void paintTab(TextView tab, boolean selected) {
        super.paintTab(tab, selected);
        CustomTabEntity entity = tabEntities.get(indexOfChild(tab));
        tab.setCompoundDrawablesWithIntrinsicBounds(0,
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
    }

    @Override
    void onTabClick(int position) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        select(position);
    }
}
