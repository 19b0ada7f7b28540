/*
 * Renders the month-title rows of the recharge record list: the records whose isMonthTitle is
 * true, each bound as the month taken from its buyDate.
 */
package com.selledex.shopc.application.my.convenienceservices.adapter;

import android.text.TextUtils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordMonthDelegate implements com.zhy.a.b.a.a_2<RechargeRecordBean.RecordBean> {
    private List<RechargeRecordBean.RecordBean> records = new ArrayList<>();

    @Override
    public int a() {
        return R.layout.item_recharge_record_month;
    }

    @Override
    public boolean a(RechargeRecordBean.RecordBean item, int position) {
        return item.isMonthTitle();
    }

    @Override
    public void a(com.zhy.a.b.a.c holder, RechargeRecordBean.RecordBean bean, int position) {
        // buyDate needs at least one "-"; the second dash-separated field is used, so a
        // year-month-day value with month "07" yields "07月".
        if (bean != null && !TextUtils.isEmpty(bean.getBuyDate()) && bean.getBuyDate().split("-").length >= 2){
            String month = bean.getBuyDate().split("-")[1];
            LogUtils.logError("month: " + month);
            holder.a(R.id.tv_record_month, month+"月");
        }
    }
}
