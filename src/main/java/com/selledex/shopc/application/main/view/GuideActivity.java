/*
 * First-run walkthrough screen that pages through three guide layouts in a ViewPager. initData
 * inflates the pages once into pageViews and backs the pager with an adapter that adds and removes
 * those same View objects instead of creating new ones. The OK button acts only on the last page:
 * it opens the help screen and finishes this activity.
 */
package com.selledex.shopc.application.main.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.help.HelpActivity;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.utils.ActivityUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the page views by position. The adapter's count and its add and remove calls all index
     * into this list, so the insertion order here is the page order.
     */
    ArrayList<View> pageViews = new ArrayList<View>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.a(this, null);
    }

    @Override
    public void initData() {
        LayoutInflater mInflater = getLayoutInflater();
        // Inflated with a null parent so the pager can attach each view itself in instantiateItem.
        // A view that already had a parent would make the later addView throw.
        View view0 = mInflater.inflate(R.layout.view_guide0, null);
        View view1 = mInflater.inflate(R.layout.view_guide1, null);
        View view2 = mInflater.inflate(R.layout.view_guide2, null);
        pageViews.add(view0);
        pageViews.add(view1);
        pageViews.add(view2);

        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page View itself as the key object, so an identity
                // comparison is enough to match them.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the cached view but keeps it in pageViews, so it can be added again
                // when the user swipes back.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        viewPager.setAdapter(mPagerAdapter);
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        // Index 2 is the third and last guide page, so taps on earlier pages do nothing.
        if (viewPager.getCurrentItem() == 2) {
            ActivityUtils.startActivityWithTwoStrings(this, HelpActivity.class, "使用帮助", "http://wxactivity.mall.example/help");
            finish();
        }
    }
}
