/*
 * Loads one customer's full points log. The customer id is put on the ApiClient singleton, the
 * logListNoPage address is posted, and the response is parsed into a List of IntegralBean for the
 * listener. A failed post calls only listener.onStart().
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.my.mall.pojo.IntegralBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class IntegralLogApi extends LogUploader {

    /**
     * 积分明细
     */
    public void loadIntegralLog(String customerId, final DataListener<List<IntegralBean>> listener) {
        // The request carries no page or rows parameter, so the whole log comes back as a single
        // list.
        String url = "https://api.shop.example/shopc/integral/logListNoPage.json";
        ApiClient.getInstance().putParam("customerId", customerId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, IntegralBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
