/*
 * Builds on LogUploader to make the main screen's two requests, the cart count and the app version
 * check, each posted through the shared ApiClient with the result passed to a DataListener.
 */
package com.selledex.shopc.application.main.data;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.R;
import com.selledex.shopc.application.main.pojo.CartCountPojo;
import com.selledex.shopc.application.main.pojo.UpdataPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.JsonUtils;

/**
 * main 页面请求接口信息
 */

public class ApiModel extends LogUploader {

    /**
     * 请求购物车数量
     */
    public void getCartCount(final DataListener<String> listener) {
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/shoppingCart/getCount.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // The parse result picks the callback: a successful response passes its result
                // string to onSuccess, a failed one passes the server's error, and an unparseable
                // one passes the generic do_fail text to onError.
                CartCountPojo countPojo = JSON.parseObject(json, CartCountPojo.class);
                if (countPojo != null && countPojo.isSuccess()) {
                    listener.onSuccess(countPojo.getResult());
                } else if (countPojo != null && !countPojo.isSuccess()) {
                    listener.onError(countPojo.getError());
                } else {
                    listener.onError(CommonUtils.getString2(R.string.do_fail));
                }
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void checkUpdate(final DataListener<UpdataPojo> listener) {
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/nologin/version/select.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // JsonUtils.parseObject receives the listener directly and does both the parsing
                // and the choice between success and error callbacks.
                JsonUtils.parseObject(json, UpdataPojo.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
