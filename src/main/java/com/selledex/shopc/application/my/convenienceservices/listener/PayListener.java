package com.selledex.shopc.application.my.convenienceservices.listener;

/**
 * 支付方式弹窗回调：onFailed 报告所选方式，onSelected 发起支付，onCancel 关闭
 */
public interface PayListener {
    void onSelected(String code);

    void onCancel();

    void onFailed(String err);
}
