/*
 * Screen operations the coupon presenter drives: per-row refresh or error, list display and the
 * empty state.
 */
package com.selledex.shopc.application.home.coupon.contract;

import com.selledex.shopc.base.mvp.PageView;

public interface CouponView extends PageView {

    void updateItem(int i);

    void showItemError(int i, String message);

    void showEmpty3();

    void showList();
}
