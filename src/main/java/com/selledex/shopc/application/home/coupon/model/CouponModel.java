/*
 * Sends the coupon-center requests through the shared ApiClient singleton: each method first
 * stores its parameters with putParam, then posts, and the ResultListener hands the raw response
 * to JsonUtils, which parses it into the caller's DataListener. Failed requests reach the
 * DataListener through onStart rather than onError.
 */
package com.selledex.shopc.application.home.coupon.model;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.home.coupon.pojo.CouponPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponModel extends LogUploader {

    public void loadCoupons(String uId,DataListener<List<CouponPojo>> listener){
        //配置参数
        ApiClient.getInstance().putParam("uId",uId);
        //执行请求
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/coupon/center.json", new ResultListener() {
            @Override
            public void onSuccess(String response) {
                //解析数据
                JsonUtils.parseList(response,CouponPojo.class,listener);
            }

            @Override
            public void onError(String msg) {
                // The presenter handles onStart as a network failure, so that is where request
                // errors land.
                listener.onStart();
            }
        });
    }

    public void receiveCoupon(String couponId, DataListener<String> listener) {
        //封装参数
        Map<String,Object> map = new HashMap<>();
        map.put("couponid",couponId);
        map.put("getway","02");
        // The claim request sends one parameter, data, holding the coupon id and a getway of "02"
        // serialised together as a JSON object string.
        ApiClient.getInstance().putParam("data", JSON.toJSONString(map));
        //执行请求
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/coupon/add.json", new ResultListener() {

            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response,listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }

        });
    }

}
