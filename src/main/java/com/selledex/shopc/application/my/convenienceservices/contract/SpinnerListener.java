package com.selledex.shopc.application.my.convenienceservices.contract;

/**
 * Result of a picker: a code on pick, or a cancel or failure message.
 */
public interface SpinnerListener extends com.selledex.shopc.application.my.convenienceservices.listener.PayListener {
    void onSelected(String code);

    void onCancel();

    void onFailed(String err);

}
