/*
 * Screen contract for acting on an order: it shows the order with a type code, a time string and
 * an action index, hides content, and switches loading states.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.application.my.allorder.pojo.OrderBean;
import com.selledex.shopc.base.mvp.BaseView;

/**
 * 订单操作页的数据展示界面
 */
public interface OrderActionView extends BaseView {

    void showOrder(int type, OrderBean orderItem);

    void showTime(String time);

    void showActionIndex(int index);

    void hideContent();

    void showLoading3();

    void hideLoading();

    void showMessage(String message);
}
