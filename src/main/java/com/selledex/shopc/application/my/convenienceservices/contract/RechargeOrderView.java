/*
 * View contract for a recharge order flow: the created order id, the pay data for it, and error
 * messages.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface RechargeOrderView extends BaseView {
    void showPayInfo(WeinxinPayBean weinxinPayBean);

    void showOrderCreated(String orderId);

    void showError(String message);
}
