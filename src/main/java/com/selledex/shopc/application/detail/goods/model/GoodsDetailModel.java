/*
 * Fetches one goods detail record for a shop and passes the parsed result to a listener. The
 * endpoint depends on whether an access token is stored. The goods and shop ids are put as
 * parameters on the shared ApiClient singleton before the tagged POST is issued, so that order
 * must hold. A reply is parsed into a DetailBean, while a transport error calls the listener's
 * onStart instead.
 */
package com.selledex.shopc.application.detail.goods.model;

import android.text.TextUtils;

import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

public class GoodsDetailModel extends LogUploader {

    /**
     * 查询商品详情
     *
     * @param tag 请求标记
     * @param shopId 店铺ID
     * @param goodsId 商品ID
     * @param listener 回调
     */
    public void loadGoodsDetail(String tag, final String shopId,String goodsId, final DataListener<DetailBean> listener) {
        String url;
        // TextUtils.isEmpty treats both a missing token (the null default) and an empty one as
        // logged out.
        if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
            url = "https://api.mall.example/shopc/nologin/goods/get.json";
        } else {
            url = "https://api.mall.example/shopc/login/goods/get.json";
        }
        ApiClient.getInstance().putParam("goodsId", goodsId);
        ApiClient.getInstance().putParam("shopId", shopId);
        ApiClient.getInstance().postRequest(tag, url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, DetailBean.class, listener);
            }

            @Override
            public void onError(String errorInfo) {
                listener.onStart();
            }
        });
    }
}
