package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.base.mvp.PageView;

public interface OrderProgressView extends PageView {
    /**
     * Shows the progress state for an order.
     */
    void showProgress();
}
