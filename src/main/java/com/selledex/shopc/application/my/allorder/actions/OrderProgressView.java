package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.base.mvp.PageView;

public interface OrderProgressView extends PageView {
    /**
     * Shows the empty state when the shop has no coupons.
     */
    void showNoCoupons();
}
