/*
 * Sends the account screen's three POST requests through the ApiClient singleton and hands each
 * reply to a DataListener. On success the raw response string goes to JsonUtils together with the
 * listener. The listener's onSuccess and onError are therefore reached only through JsonUtils. On
 * a network error the model itself calls only the listener's onStart, and the message is dropped.
 */
package com.selledex.shopc.application.my.my.model;

import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.my.pojo.OrderNumBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class MyModel extends LogUploader {
    public void loadPersonalInfo(final DataListener<PersonalInfoBean> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/info/get.json", new ResultListener() {
            @Override
            public void onSuccess(String responseStr) {
                JsonUtils.parseObject(responseStr, PersonalInfoBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                // A network failure is signalled through onStart, not onError; MyPresenter turns
                // onStart into the view's failure callback.
                listener.onStart();
            }
        });
    }

    public void loadOrderCount(final DataListener<OrderNumBean> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/order/select/count.json", new ResultListener() {
            @Override
            public void onSuccess(String responseStr) {
                JsonUtils.parseObject(responseStr, OrderNumBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    public void loadIntegralSwitch(final DataListener<List<SystemParamBean>> listener) {
        // The parameter type code is put on the shared ApiClient instance before postUrl is
        // called; the other two loads put no parameters.
        ApiClient.getInstance().putParam("parameterTypeCode", "B2C-Integral-open");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/system/param.json", new ResultListener() {
            @Override
            public void onSuccess(String responseStr) {
                // Parsed as a list of SystemParamBean; MyFragment reads only its first element.
                JsonUtils.parseList (responseStr, SystemParamBean.class,listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
