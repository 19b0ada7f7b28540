/*
 * Serves an order detail view with four requests through OrderModel: the order item, its status
 * history, cancellation and check-in. Each method passes the model's outcome straight to one
 * OrderDetailView call per callback. The presenter keeps no state, so the calls can be made in any
 * order and repeated.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.OrderDetailView;
import com.selledex.shopc.application.my.allorder.model.OrderModel;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.List;

public class OrderListPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return createApi();
    }

    public OrderListPresenter(OrderDetailView view) {
        super(view);
    }

    public OrderModel createApi() {
        return new OrderModel();
    }

    /**
     * The result bean goes to showOrderItem without a null check.
     */
    public void loadOrderItem(String orderId) {
        ((OrderModel) model).loadOrderInfo(orderId, new DataListener<OrderItemBean>() {
            @Override
            public void onSuccess(OrderItemBean data) {
                ((OrderDetailView) view).showOrderItem(data);
            }

            @Override
            public void onError(String message) {
                ((OrderDetailView) view).showMessage(message);
            }

            @Override
            public void onStart() {
                ((OrderDetailView) view).showLoading4();
            }
        });
    }

    /**
     * The status list is passed on as delivered; an empty list reaches showStatusList like any
     * other.
     */
    public void loadOrderStatus(String orderId) {
        ((OrderModel) model).loadOrderStatus(orderId, new DataListener<List<OrderStatusBean>>() {
            @Override
            public void onSuccess(List<OrderStatusBean> data) {
                ((OrderDetailView) view).showStatusList(data);
            }

            @Override
            public void onError(String message) {
                ((OrderDetailView) view).showTime(message);
            }

            @Override
            public void onStart() {
                ((OrderDetailView) view).hideContent();
            }
        });
    }

    /**
     * The Integer from the cancel request is passed to showStatusIndex as is; a result of 3
     * reaches the view as 3.
     */
    public void cancelOrder(String id) {
        ((OrderModel) model).cancelOrder(id, new DataListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                ((OrderDetailView) view).showStatusIndex(data);
            }

            @Override
            public void onError(String message) {
                ((OrderDetailView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((OrderDetailView) view).finishPage();
            }
        });
    }

    /**
     * A raw DataListener is used, so the check-in payload arrives as Object and is discarded;
     * success only hides loading.
     */
    public void checkInOrder(String id) {
        ((OrderModel) model).checkIn(id, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((OrderDetailView) view).hideLoading();
            }

            @Override
            public void onError(String message) {
                ((OrderDetailView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((OrderDetailView) view).finishPage();
            }
        });
    }

}
