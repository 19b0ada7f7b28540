/*
 * Issues order requests for one order: fetching its info and its status history, cancelling it,
 * and checking it in. Each method stages the order id, plus a fixed value for check-in, on the
 * ApiClient singleton and then calls postUrl; info and status responses are parsed into a bean or
 * a list by JsonUtils, while cancel and check-in responses go to JsonUtils.parseResult.
 */
package com.selledex.shopc.application.my.allorder.model;

import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderStatusBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * 订单数据的获取
 */
public class OrderModel extends LogUploader {

    /**
     * Identical to EvaluateModel.loadOrderInfo except that the order id is not logged.
     */
    public void loadOrderInfo(String orderId, final DataListener<OrderItemBean> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/select/getInfo.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseObject(data, OrderItemBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * The parsed list of OrderStatusBean is the type OrderStatusAdapter renders as a timeline and
     * OrderDetailView.showStatusList takes.
     */
    public void loadOrderStatus(String orderId, final DataListener<List<OrderStatusBean>> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/select/getStatus.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseList(data, OrderStatusBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * Unlike submitOrder's String listener, the cancel listener is typed Integer.
     */
    public void cancelOrder(String orderId, final DataListener<Integer> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/manager/cancel.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseResult(data, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void checkIn(String orderId, final DataListener listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        // deliveryPayType is always sent as "1"; callers cannot choose another value.
        ApiClient.getInstance().putParam("deliveryPayType", "1");
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/manager/checkIn.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseResult(data, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
