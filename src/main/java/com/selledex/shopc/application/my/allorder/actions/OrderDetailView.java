/*
 * Screen contract for order detail: it shows the order item, a time string and a status timeline
 * list with a current index, and handles hidden content, loading, errors and closing.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface OrderDetailView extends BaseView {

    void showMessage(String message);

    void showOrderItem(OrderItemBean item);

    void showTime(String time);

    void showStatusList(List<OrderStatusBean> list);

    void showStatusIndex(int index);

    void hideContent();

    void showLoading4();

    void hideLoading();

    void showError(String message);

    void finishPage();
}
