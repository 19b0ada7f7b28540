/*
 * Screen contract for paying an order: it shows the amount by type and a time, starts a payment
 * from WeinxinPayBean data, reports success or failure, and handles errors and closing.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.application.my.allorder.pojo.OrderAmountBean;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface PayView extends BaseView {

    void showMessage(String message);

    void showAmount(int type, OrderAmountBean amount);

    void showTime(String time);

    void finishPage();

    void hideLoading();

    void showError(String message);

    void startWeixinPay(WeinxinPayBean data);

    void showPaySuccess();

    void showPayFailure();
}
