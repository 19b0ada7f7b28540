package com.selledex.shopc.application.my.convenienceservices.contract;

/**
 * Pay sheet callbacks: the pay tap, a cancel, and the chosen pay way.
 */
public interface SpinnerListener extends com.selledex.shopc.application.my.convenienceservices.listener.PayListener {
    void onPay(String code);

    void onCancel();

    void onWaySelected(String way);

}
