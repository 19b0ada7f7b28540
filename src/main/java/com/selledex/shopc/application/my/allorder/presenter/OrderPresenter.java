/*
 * Connects the order list screen to OrderListModel: each public method starts one model request
 * and turns its callbacks into calls on OrderActionView. Loading pushes the fetched OrderBean to
 * showOrder, cancelling sends back an index, and confirming receipt hides content on success.
 * Errors from the list load go to showMessage, while the other two requests report theirs through
 * showTime. The view goes to the base class at construction, and createModel supplies the model
 * that the later casts depend on.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.OrderActionView;
import com.selledex.shopc.application.my.allorder.model.OrderListModel;
import com.selledex.shopc.application.my.allorder.pojo.OrderBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

/**
 * 全部订单
 */
public class OrderPresenter extends BasePresenter<OrderActionView, LogUploader> {

    public OrderPresenter(OrderActionView orderActionView) {
        super(orderActionView);
    }

    @Override
    public LogUploader createModel() {
        // The model is always a new OrderListModel, so the casts to OrderListModel in the load,
        // cancel and check-in methods rely on this.
        return getOrderModel();
    }

    /**
     * Builds a new model on every call, so calling it outside createModel gives a separate
     * instance, not the one held in model.
     */
    public OrderListModel getOrderModel() {
        return new OrderListModel();
    }

    /**
     * The flag is passed back unchanged to showOrder: 0 replaces the list and 1 appends the page.
     */
    public void loadOrders(final int flag, String orderId, String searchType, int page, String rows) {
        ((OrderListModel) model).loadOrderList(orderId, searchType, page, rows, new DataListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                view.showOrder(flag, orderBean);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onStart() {
                view.showLoading3();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        ((OrderListModel) model).cancelOrder(orderId, new DataListener<Integer>() {
            // The Integer from the model is passed unchanged to showActionIndex.
            @Override
            public void onSuccess(Integer index) {
                view.showActionIndex(index);
            }

            @Override
            public void onError(String message) {
                view.showTime(message);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        });
    }

    /**
     * 确认收货
     */
    public void checkInOrder(String orderId) {
        ((OrderListModel) model).checkIn(orderId, new DataListener() {
            // The listener is raw, so the success value is an untyped Object, and it is ignored.
            @Override
            public void onSuccess(Object o) {
                view.hideContent();
            }

            @Override
            public void onError(String message) {
                view.showTime(message);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        });
    }
}
