/*
 * Network calls for exchanging points for goods: submit the exchange, load a goods detail, list
 * delivery addresses, and request a verification code for a phone number. Each method puts its
 * form parameters on the ApiClient singleton, posts to a fixed address, and hands the response
 * string to a JsonUtils parser along with the caller's DataListener, and JsonUtils then reports to
 * that listener. Every onError here calls listener.onStart() and passes msg nowhere.
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

import java.util.List;

public class ExchangeApi extends LogUploader {

    /**
     * 积分兑换商品
     */
    public void exchangeIntegral(String id, String custName, String address, String phoneNumber, String code,
                                 final DataListener listener) {
        // All five values are put on the same ApiClient singleton before postUrl is called on it,
        // so staging must finish before the post.
        String url = "https://api.shop.example/shopc/integral/cash.json";
        ApiClient.getInstance().putParam("id", id);
        ApiClient.getInstance().putParam("custName", custName);
        ApiClient.getInstance().putParam("address", address);
        ApiClient.getInstance().putParam("phoneNumber", phoneNumber);
        ApiClient.getInstance().putParam("code", code);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                // The listener is the raw DataListener type, and parseResult takes no bean class,
                // unlike the detail and address loads below.
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * Uses the same address and id parameter as PointsDetailApi.loadPointsDetail; the full
     * response is logged before it is parsed into a single PojoDetaiBean.
     */
    public void loadIntegralDetail(String id, final DataListener<PojoDetaiBean> listener) {
        String url = "https://api.shop.example/shopc/integral/info.json";
        ApiClient.getInstance().putParam("id", id);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logLong(response);
                JsonUtils.parseObject(response, PojoDetaiBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * Puts no parameters of its own; the response is parsed into a List of AddressBean.
     */
    public void loadAddresses(final DataListener<List<AddressBean>> listener) {
        String url = "https://api.shop.example/shopc/user/address/list.json";
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, AddressBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * Posts only the phone number to a nologin address, and the reply goes through parseResult to
     * a listener typed for a String.
     */
    public void requestVerifyCode(String mobilePhone, final DataListener<String> listener) {
        String url = "https://api.shop.example/shopc/nologin/user/getCode.json";
        ApiClient.getInstance().putParam("mobilePhone", mobilePhone);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
