/*
 * Fetches one shop's details and parses the JSON reply into a ShopDetailBean for the listener. It
 * uses the anonymous endpoint when no non-empty access_token is stored and the logged-in endpoint
 * otherwise. A transport failure calls the listener's onStart instead.
 */
package com.selledex.shopc.application.detail.shop.model;

import android.text.TextUtils;

import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class ShopInfoModel extends LogUploader {

    public void loadShopInfo(String shopId, final DataListener<ShopDetailBean> listener) {
        String url = TextUtils.isEmpty(PreferenceUtils.getString3("access_token", null)) ? "https://api.shop.example/shopc/nologin/shop/getInfo.json" : "https://api.shop.example/shopc/login/shop/getInfo.json";

        // The shop is identified here by the "id" parameter, while the goods and evaluation
        // requests use "shopId".
        ApiClient.getInstance().putParam("id", shopId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseObject(result, ShopDetailBean.class, listener);
            }

            @Override
            public void onError(String error) {
                // onStart carries no error text, so callers get no detail about the failure.
                listener.onStart();
            }
        });
    }
}
