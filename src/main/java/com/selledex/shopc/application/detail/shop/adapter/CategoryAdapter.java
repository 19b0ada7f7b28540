/*
 * Binds each GoodsCateBean to a RadioButton row showing its category name and checked state, and
 * reports changes to the OnCategorySelectedListener given at construction.
 */
package com.selledex.shopc.application.detail.shop.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.pojo.GoodsCateBean;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class CategoryAdapter extends a_2<GoodsCateBean> {

    OnCategorySelectedListener listener;

    public CategoryAdapter(Context context, int layoutId, List<GoodsCateBean> datas, OnCategorySelectedListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final GoodsCateBean item, final int position) {
        RadioButton radioButton = holder.a(R.id.item_rb);
        radioButton.setText(item.getCategoryName());
        // The old listener is cleared before setChecked, so restoring a reused row's state does
        // not report a selection; the new listener is attached only afterwards.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(item.isChecked());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every checked change, unchecking included, with the bound position and
                // category name.
                listener.onCategorySelected(position,item.getCategoryName());
            }
        });
    }

    public interface OnCategorySelectedListener{
        void onCategorySelected(int index,String categoryName);
    }
}
