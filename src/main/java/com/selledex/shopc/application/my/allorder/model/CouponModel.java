/*
 * Fetches the coupons usable for a shop: the shop id is staged on the ApiClient singleton, postUrl
 * sends the request, and a successful response is handed to JsonUtils.parseList to build
 * CouponItemBean objects for the listener. The request matches CreateOrderModel.loadCoupons.
 */
package com.selledex.shopc.application.my.allorder.model;

import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class CouponModel extends LogUploader {

    public void loadCoupons(String shopId, final DataListener<List<CouponItemBean>> listener) {
        ApiClient.getInstance().putParam("shopId", shopId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/create/getCoupon.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseList(data, CouponItemBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
