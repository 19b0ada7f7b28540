/*
 * Full-screen image viewer. The launching intent supplies an ArrayList of image URLs under "key"
 * and a start index under "position". initData wires a ViewPager to PhotoAdapter, which builds one
 * ImageView per page and loads its URL through ImageLoader. A "current/total" counter is updated
 * on each page change, and tapping any image closes the activity.
 */
package com.selledex.shopc.base.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.base.utils.ImageLoader;

import java.util.List;

/**
 * 大图浏览：extra "key" 为图片地址列表，"position" 为起始位置
 */
public class PhotoActivity extends BaseActivity {

    private List<String> urls;
    private TextView indexTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initData() {
        urls = getIntent().getStringArrayListExtra("key");
        // Defaults to 0, the first image, when no position extra is given.
        int position = getIntent().getIntExtra("position", 0);
        indexTv = (TextView) findViewById(R.id.photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(position);
        // Called directly because no page-selected event arrives when the starting page is already
        // the current one, as with position 0.
        showIndex(position);
    }

    /**
     * Turns the zero-based page into a one-based counter; e.g. position 2 of 5 URLs shows "3/5".
     */
    private void showIndex(int position) {
        indexTv.setText((position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page gets a fresh ImageView that is added to the container and returned as the page
         * key; isViewFromObject matches it by identity, and destroyItem removes that same view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ImageLoader.getInstance().load(PhotoActivity.this, urls.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
