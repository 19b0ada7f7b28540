/*
 * View contract for recharge history: a records bean with an int state, an empty state, or an
 * error message.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface RechargeRecordView extends BaseView {
    void showRecords(int state, RechargeRecordBean recordList);

    void showEmpty();

    void showError(String errorMsg);
}
