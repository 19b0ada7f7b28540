/*
 * Wraps Glide behind a lazily created single instance. One method loads a URL straight into an
 * ImageView; the other loads a square bitmap and rounds its corners.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    private static ImageLoader instance;

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按指定边长加载并切圆角
     */
    public void load(final Context context, String url, ImageView imageView, int size, final int radius) {
        // override followed by centerCrop yields a size-by-size bitmap, which setResource wraps in
        // a RoundedBitmapDrawable with the radius in pixels; a radius of half the size, e.g. 50
        // for 100, gives a circle.
        Glide.with(context).load(url).asBitmap().override(size, size).centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            }
        });
    }
}
