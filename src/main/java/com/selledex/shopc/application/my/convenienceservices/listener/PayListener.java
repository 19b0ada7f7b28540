/*
 * Implemented by the popup's caller. onPay receives a code string and onWaySelected receives a way
 * string.
 */
package com.selledex.shopc.application.my.convenienceservices.listener;

/**
 * 支付方式弹窗回调：onWaySelected 报告所选方式，onPay 发起支付，onCancel 关闭
 */
public interface PayListener {
    void onPay(String code);

    void onCancel();

    void onWaySelected(String way);
}
