/*
 * Fills one points log item from each IntegralBean. The type and order id pick a fixed label, the
 * amount gets a sign and a color, and the date goes to date_tv unchanged.
 */
package com.selledex.shopc.application.my.mall.adapter;

import android.content.Context;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.mall.pojo.IntegralBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.zhy.a.b.a_2;
import com.zhy.a.b.a.c;

import java.util.List;

public class IntegralAdapter extends a_2<IntegralBean> {

    public IntegralAdapter(Context context, int layoutId, List<IntegralBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, IntegralBean integralBean, int position) {
        // Type "0" is the earning case: order id "000" gets the sign-in label, any other order id
        // gets the shopping label, and the amount is prefixed "+" in integralRed. Every other type
        // takes the exchange label with "-" in integralBlue, so an integral of 20 shows as "+20"
        // or "-20".
        if (integralBean.getIntegralType().equals("0")) {
            if (integralBean.getOrderId().equals("000")) {
                holder.a(R.id.title_tv, "签到获得积分");
            } else {
                holder.a(R.id.title_tv, "购物获得积分");
            }
            holder.a(R.id.integral_tv, "+" + integralBean.getIntegral());
            holder.d(R.id.integral_tv, CommonUtils.getColor(R.color.integralRed));
        } else {
            holder.a(R.id.title_tv, "兑换消耗积分");
            holder.a(R.id.integral_tv, "-" + integralBean.getIntegral());
            holder.d(R.id.integral_tv, CommonUtils.getColor(R.color.integralBlue));
        }
        holder.a(R.id.date_tv, integralBean.getIntegralDate());
    }
}
