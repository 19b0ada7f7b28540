/*
 * Issues the payment requests for an order: the payable amount, sending and verifying an SMS code
 * for a phone number, creating a WeChat Pay order and fetching an Alipay sign. Every method takes
 * the same path: put form parameters on the shared ApiClient, post to a fixed URL, then hand the
 * body to JsonUtils. Methods that expect a bean use parseObject with that bean class, and the rest
 * use parseResult. A transport error reaches the caller as onStart, not onError.
 */
package com.selledex.shopc.application.my.allorder.model;

import com.selledex.shopc.application.my.allorder.pojo.OrderAmountBean;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class PayApi extends LogUploader {

    /**
     * 获取订单金额
     */
    public void getOrderAmount(String orderId, DataListener<OrderAmountBean> listener) {
        String url = "https://api.shop.example/shopc/order/pay/getAmount.json";
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, OrderAmountBean.class, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void getSmsCode(String phone, DataListener<String> listener) {
        String url = "https://api.shop.example/shopc/pay/check/getCode.json";
        // The phone number goes out under the mobilePhone key, the same key checkSmsCode uses when
        // the code is verified.
        ApiClient.getInstance().putParam("mobilePhone", phone);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

    /**
     * 校验短信验证码
     */
    public void checkSmsCode(String phone, String code, DataListener listener) {
        String url = "https://api.shop.example/shopc/pay/check/checkCode.json";
        ApiClient.getInstance().putParam("mobilePhone", phone);
        // The code the user entered is sent as captcha, next to the phone under mobilePhone.
        ApiClient.getInstance().putParam("captcha", code);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

    /**
     * Creates a WeChat Pay order for orderId; the response is parsed into WeinxinPayBean, which
     * PayPresenter passes to the view's startWeixinPay.
     */
    public void createWeixinPay(String orderId, DataListener<WeinxinPayBean> listener) {
        String url = "https://api.shop.example/shopc/weixin/createPay.json";
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, WeinxinPayBean.class, listener);
            }

            @Override
            public void onError(String response) {
                // PayPresenter answers onStart for this call with the pay-failure state, so a lost
                // request ends there.
                listener.onStart();
            }
        });
    }

    /**
     * The body goes through parseResult and reaches the listener as a String, per the listener's
     * type.
     */
    public void getAlipaySign(String orderId, DataListener<String> listener) {
        String url = "https://api.shop.example/shopc/alipay/aliGetSign.json";
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String response) {
                listener.onStart();
            }
        });
    }

}
