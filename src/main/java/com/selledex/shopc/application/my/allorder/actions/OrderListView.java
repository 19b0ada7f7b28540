/*
 * Screen contract for an order list loaded from a given URL string.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.base.mvp.BaseView;

public interface OrderListView extends BaseView {
    void showOrderList(String url);

    void hideLoading();

    void finishPage();
}
