/*
 * Fetches the user's coupon list over HTTP and turns the JSON reply into a map from status number
 * to coupon list. Results are reported through a DataListener. requestCouponList posts the
 * request, and its success path hands the raw body to parseCouponList. parseCouponList picks
 * onSuccess or onError from the envelope's success flag.
 */
package com.selledex.shopc.application.my.coupon.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.pojo.JsonPojo;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class CouponModel extends LogUploader {

    public void parseCouponList(String requestResult, DataListener<HashMap<Integer, List<CouponItemBean>>> listener) {
        // The anonymous TypeReference subclass keeps the generic type arguments, so fastjson can
        // build the nested map and list types instead of plain JSON objects.
        JsonPojo<HashMap<Integer, List<CouponItemBean>>> resultPojo = JSON.parseObject(requestResult, new TypeReference<JsonPojo<HashMap<Integer, List<CouponItemBean>>>>() {
                                                                                      }
        );
        if (resultPojo != null && resultPojo.isSuccess()) {
            if (resultPojo.getResult() != null) {
                listener.onSuccess(resultPojo.getResult());
            } else {
                // A successful reply without a result is passed on as null;
                // CouponActivity.showCoupons then changes nothing.
                listener.onSuccess(null);
            }
        } else if (resultPojo != null && !resultPojo.isSuccess()) {
            // The server's own error text is forwarded as it is.
            listener.onError(resultPojo.getError());
        } else {
            // Reached only when parsing yields null; the listener gets a stock failure text from
            // resources.
            listener.onError(CommonUtils.getString2(R.string.do_fail));
        }
    }


    public void requestCouponList(final DataListener<HashMap<Integer, List<CouponItemBean>>> listener) {
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/user/coupon/liseNew.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                parseCouponList(result, listener);
            }

            @Override
            public void onError(String error) {
                // A failed request is reported to the listener as onStart, which CouponPresenter
                // routes to showLoading5.
                listener.onStart();
            }
        });
    }
}
