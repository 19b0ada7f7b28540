/*
 * Wraps three order endpoints: a paged order-list query, order cancellation and check-in. Each
 * method puts its form parameters on the shared ApiClient instance, posts to a fixed URL, and
 * passes the raw response body to JsonUtils. JsonUtils parses the body and reports to the caller's
 * DataListener. A failed request is passed on as listener.onStart() rather than onError, so
 * callers must treat onStart as the transport-failure case.
 */
package com.selledex.shopc.application.my.allorder.model;

import com.selledex.shopc.application.my.allorder.pojo.OrderBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class OrderListModel extends LogUploader {

    /**
     * page is an int and is sent as text, so page 2 goes out as "2"; rows is already a String and
     * is sent unchanged.
     */
    public void loadOrderList(String orderId, String searchType, int page, String rows, DataListener<OrderBean> listener) {
        String url = "https://api.shop.example/shopc/order/select/list.json";
        // Parameters are staged on the singleton ApiClient and sent by the postUrl call below, so
        // every putParam for a request must come before its postUrl.
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().putParam("appSearchType", searchType);
        ApiClient.getInstance().putParam("page", "" + page);
        ApiClient.getInstance().putParam("rows", rows);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                // parseObject maps the body onto a single OrderBean and delivers it through the
                // listener.
                JsonUtils.parseObject(response, OrderBean.class, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

    public void cancelOrder(String orderId, DataListener<Integer> listener) {
        String url = "https://api.shop.example/shopc/order/manager/cancel.json";
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                // Unlike loadOrderList, no bean class is given here; parseResult receives only the
                // body and the listener.
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

    public void checkIn(String orderId, DataListener listener) {
        String url = "https://api.shop.example/shopc/order/manager/checkIn.json";
        ApiClient.getInstance().putParam("orderId", orderId);
        // deliveryPayType is sent as the fixed value "1"; callers of checkIn cannot choose it.
        ApiClient.getInstance().putParam("deliveryPayType", "1");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

}
