/*
 * Binds each category entry (a name and an image resource) to a list row, and forwards row taps by
 * position to a listener given at construction.
 */
package com.selledex.shopc.application.home.homepage.adapter;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.home.homepage.pojo.ClassifyPojo;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

/**
 * 首页类别适配器
 *
 */

public class ClassifyAdapter extends a_2<ClassifyPojo> {
    OnClassifyClickListener listener;

    public interface OnClassifyClickListener{
        public void onClassifyClick(int position);
    }
    public ClassifyAdapter(Context context, int layoutId, List<ClassifyPojo> datas, OnClassifyClickListener listener) {
        super(context, layoutId, datas);
        this.listener=listener;
    }

    /**
     * Each call attaches a fresh click handler to item_layout that captures this row's position.
     * listener must be non-null, or the tap throws.
     */
    @Override
    protected void a(c viewHolder, final ClassifyPojo productPojo, final int position) {
        viewHolder.a(R.id.item_iv, productPojo.getResource());
        viewHolder.a(R.id.name_tv, productPojo.getName());
        viewHolder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {listener.onClassifyClick(position);
            }
        });
    }
}
