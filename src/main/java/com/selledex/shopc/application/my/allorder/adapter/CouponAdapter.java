/*
 * Binds one coupon per row: its amount, a spend threshold line, name, description, and start and
 * end days. For each time only the text before the first space is used, so a value in yyyy-MM-dd
 * HH:mm:ss form keeps just the yyyy-MM-dd part.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;

import java.util.List;

/**
 * 优惠券
 */

public class CouponAdapter extends com.zhy.a.a.a_2<CouponItemBean> {
    public CouponAdapter(Context context, int layoutId, List<CouponItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.a.c holder, CouponItemBean couponItemBean, final int position) {
        holder.a(R.id.free_tv, couponItemBean.getCoupon().getFreemoney());
        // The threshold is wrapped in fixed text, so a conditionmoney of 50 gives 满50元使用.
        holder.a(R.id.condition_tv, "满" + couponItemBean.getCoupon().getConditionmoney() + "元使用");
        holder.a(R.id.name_tv, couponItemBean.getCoupon().getCouponname());
        holder.a(R.id.desc_tv, couponItemBean.getCoupon().getDescription());

        // A null or empty start time skips this step and leaves start_tv untouched.
        if(!TextUtils.isEmpty(couponItemBean.getCoupon().getStarttime()))
        {
            String[] dateArray = couponItemBean.getCoupon().getStarttime().split(" ");
            // A time made only of spaces splits into an empty array, which this check skips.
            if(dateArray.length>0)
            {
                holder.a(R.id.start_tv, dateArray[0]);
            }
        }

        if(!TextUtils.isEmpty(couponItemBean.getCoupon().getEndtime()))
        {
            String[] dateArray = couponItemBean.getCoupon().getEndtime().split(" ");
            if(dateArray.length>0)
            {
                holder.a(R.id.end_tv, dateArray[0]);
            }
        }

    }
}
