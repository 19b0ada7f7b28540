/*
 * Feeds XBanner its images by loading, through Glide with a placeholder, the URL at the same
 * position in a list of image paths.
 */
package com.selledex.shopc.application.home.homepage.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

/**
 * 轮播图片加载器
 */

public class BannerImageLoader implements XBanner.XBannerAdapter {

    ArrayList<String> banners=new ArrayList<>();

    Activity activity;

    public BannerImageLoader(Activity activity, ArrayList<String> banners){
        this.activity=activity;
        this.banners=banners;
    }

    /**
     * The model argument is ignored. position must be a valid index into banners, and view must be
     * an ImageView, or the call throws.
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        //加载广告图片

        Glide.with(activity).load(banners.get(position)).placeholder(R.mipmap.default_rectangle).into((ImageView)view);
    }
}
