/*
 * Shows each SkuBean as a radio button with its text and selected state. Checking a button opens
 * GoodsDetailActivity for that SKU's goods id, using the shop id the adapter was built with.
 */
package com.selledex.shopc.application.detail.goods.adapter;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.pojo.SkuBean;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.zhy.a.b.a.c;

import java.util.List;

public class SkuAdapter extends com.zhy.a.b.a_2<SkuBean> {
    private Activity activity;
    private String shopId;

    public SkuAdapter(Activity activity, int layoutId, List<SkuBean> datas, String shopId) {
        super(activity, layoutId, datas);
        this.activity = activity;
        this.shopId = shopId;
    }

    @Override
    protected void a(c holder, final SkuBean sku, int position) {
        RadioButton rb = (RadioButton) holder.a(R.id.item_rb);
        rb.setText(sku.getText());
        // The old listener is removed before the checked state is restored. Otherwise, binding a
        // recycled button would fire the previous SKU's listener and open a detail screen without
        // a tap.
        rb.setOnCheckedChangeListener(null);
        rb.setChecked(sku.isSelected());
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked opens the detail screen; unchecking does nothing.
                if (isChecked) {
                    ActivityUtils.startActivityWithTwoStrings(activity, GoodsDetailActivity.class, shopId, sku.getGoodsId());
                }
            }
        });
    }
}
