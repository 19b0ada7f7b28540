/*
 * Renders recharge records that are not month titles. It pairs with RechargeRecordMonthDelegate,
 * which takes exactly the month-title records, so each record matches one of the two.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.LogUtils;

public class RechargeRecordContentDelegate implements com.zhy.a.b.a.a_2<RechargeRecordBean.RecordBean> {
    @Override
    public int a() {
        return R.layout.item_recharge_record_content;
    }

    @Override
    public boolean a(RechargeRecordBean.RecordBean item, int position) {
        return !item.isMonthTitle();
    }

    @Override
    public void a(com.zhy.a.b.a.c holder, RechargeRecordBean.RecordBean bean, int position) {
        // Records without a buyDate are left unbound. The week and time strings are each computed
        // twice, once for the holder and once for the log.
        if (bean != null && !TextUtils.isEmpty(bean.getBuyDate())){
            holder.a(R.id.tv_record_week, CommonUtils.getWeekDay(bean.getBuyDate()));
            LogUtils.logError("week: " + CommonUtils.getWeekDay(bean.getBuyDate()));
            holder.a(R.id.tv_record_time, CommonUtils.formatDateTime(bean.getBuyDate()));
            LogUtils.logError("HHMM: " + CommonUtils.formatDateTime(bean.getBuyDate()));
            // The actual amount gets a leading minus, e.g. acturalAmount 9.8 gives "-9.8"; the
            // description joins "充值", rechargeAmount, "元—" and mobileNo.
            holder.a(R.id.tv_record_money, "-"+bean.getActuralAmount());
            holder.a(R.id.tv_record_desc, "充值"+bean.getRechargeAmount()+"元—"+bean.getMobileNo());
        }
    }
}
