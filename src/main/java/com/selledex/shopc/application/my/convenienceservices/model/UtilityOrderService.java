/*
 * Creates a utility payment order and then requests pay data for it through the shared ApiClient
 * singleton. createUtilityOrder stages the order fields and returns a string through its listener;
 * getWeChatPayRequest takes an order id and returns a WeinxinPayBean. Parameters must be staged
 * before postUrl, as in ConvenienceService.
 */
package com.selledex.shopc.application.my.convenienceservices.model;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.DecimalUtils;
import com.selledex.shopc.base.utils.JsonUtils;

/**
 * 便民缴费订单类
 */
public class UtilityOrderService extends LogUploader {

    public void createUtilityOrder(String amount, String mobileNum, WegCompanyBean companyBean, final DataListener<String> listener) {
        // orderType and source are both fixed at "01" here, unlike
        // ConvenienceService.createRechargeOrder, which sends "02" as source.
        ApiClient.getInstance().putParam("orderType", "01");
        ApiClient.getInstance().putParam("source", "01");
        ApiClient.getInstance().putParam("orderAmount", amount);
        ApiClient.getInstance().putParam("acturalAmount", amount);
        // Item id and name come from the chosen company bean, which must be non-null.
        ApiClient.getInstance().putParam("itemId", companyBean.getItemId());
        ApiClient.getInstance().putParam("itemName", companyBean.getItemName());
        ApiClient.getInstance().putParam("mobileNo", mobileNum);
        // orderAmount and acturalAmount carry amount unchanged, while rechargeAmount is derived
        // from it by subtracting "1" via DecimalUtils.subtract2, so an amount of 50 gives a
        // recharge amount of 49.
        ApiClient.getInstance().putParam("rechargeAmount", DecimalUtils.subtract2(amount, "1"));
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/createRechargeOrder.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    public void getWeChatPayRequest(String orderId, final DataListener<WeinxinPayBean> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().putParam("openId", "");
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/weChatPayRequestForC.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseObject(result, WeinxinPayBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

}
