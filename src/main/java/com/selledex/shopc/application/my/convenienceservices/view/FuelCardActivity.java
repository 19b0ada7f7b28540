/*
 * Sets up a toolbar and a sliding tab strip over a ViewPager, whose pages and tab titles come from
 * OilPagerAdapter and a string array. It also overrides touch dispatch so that a press landing
 * outside the focused edit field hides the soft keyboard.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.adapter.OilPagerAdapter;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;

/**
 * 加油卡充值
 */

public class FuelCardActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slidingTabLayout_cs)
    SlidingTabLayout slidingTabLayoutCs;
    @BindView(R.id.viewPager_cs)
    ViewPager viewPagerCs;


    @Override
    public int getLayoutId() {
        return R.layout.activity_fuel_card;
    }


    @Override
    public void initData() {
        initToolbar(toolbar,"");
        // Tab titles are read from the fuel_card_tab array resource; setViewPager must follow
        // setAdapter so that the strip can read the adapter's titles.
        OilPagerAdapter oilPagerAdapter = new OilPagerAdapter(getSupportFragmentManager(), CommonUtils.getStringArray2(R.array.fuel_card_tab));
        viewPagerCs.setAdapter(oilPagerAdapter);
        slidingTabLayoutCs.setViewPager(viewPagerCs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) is checked for the keyboard, and it is still passed to the
        // normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MiscUtils.isOutsideEditText(v, ev)) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than a press are sent to the window first and reach onTouchEvent only when
        // no view consumes them, in the same order the Activity's own dispatch uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
