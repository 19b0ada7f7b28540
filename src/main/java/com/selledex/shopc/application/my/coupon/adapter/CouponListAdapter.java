/*
 * Fills one coupon row from a CouponItemBean: the amount, the name, a minimum-spend line, the
 * description, and a background picked by the used flag. It also shows a validity range built from
 * the date part of the start and end times. A row whose nested coupon is null gets none of these
 * bindings.
 */
package com.selledex.shopc.application.my.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class CouponListAdapter extends a_2<CouponItemBean> {
    /**
     * Kept as fields and reset on each bind, so a row whose coupon has no start or end time shows
     * an empty date.
     */
    private String startDate = "";
    private String endDate = "";

    public CouponListAdapter(Context context, int layoutId, List<CouponItemBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void a(c holder, CouponItemBean couponBeans, int position) {

        if (couponBeans.getCoupon() != null) {
            holder.a(R.id.tv_coupon_money, couponBeans.getCoupon().getFreemoney());
            // Only the exact string "0" picks the not-used background; any other value, null
            // included, picks the used one.
            if ("0".equals(couponBeans.getIsused())) {
                holder.c(R.id.rl_coupon_money_bg, R.mipmap.bg_coupon_not_use);
            } else {
                holder.c(R.id.rl_coupon_money_bg, R.mipmap.bg_coupon_used);
            }
            holder.a(R.id.tv_coupon_name, couponBeans.getCoupon().getCouponname());
            // Concatenation turns a null condition amount into the text "null" inside the
            // sentence.
            holder.a(R.id.tv_coupon_limit_money, "满" + couponBeans.getCoupon().getConditionmoney() + "元使用");
            holder.a(R.id.tv_coupon_desc, couponBeans.getCoupon().getDescription());
            startDate = "";
            endDate = "";

            if (!TextUtils.isEmpty(couponBeans.getCoupon().getStarttime())) {
                // Splitting on one space and taking the first piece drops anything after the first
                // space, such as a time of day; a value with no space is kept whole.
                String[] start = couponBeans.getCoupon().getStarttime().split(" ");
                // The length is zero only when the value is made entirely of spaces, because split
                // drops trailing empty strings; the date then stays empty.
                if (start.length > 0) {
                    startDate = start[0];
                }

            }
            if (!TextUtils.isEmpty(couponBeans.getCoupon().getEndtime())) {
                String[] end = couponBeans.getCoupon().getEndtime().split(" ");
                if (end.length > 0) {
                    endDate = end[0];
                }
            }
            // With only one end known, that side of the tilde is left blank, e.g. "有效期：~B".
            holder.a(R.id.tv_coupon_use_date, "有效期：" + startDate + "~" + endDate);
        }


    }
}
