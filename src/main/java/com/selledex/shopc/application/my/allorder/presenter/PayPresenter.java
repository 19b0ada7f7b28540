/*
 * Connects PayApi to the payment screen. It loads the amount to pay, requests and verifies an SMS
 * code, and starts WeChat Pay or fetches an Alipay sign for an order. Every method maps the API's
 * success, error and onStart callbacks onto PayView. Because PayApi turns transport errors into
 * onStart, every method except requestSmsCode shows the pay-failure state when a request fails. No
 * state is held between calls.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.PayView;
import com.selledex.shopc.application.my.allorder.model.PayApi;
import com.selledex.shopc.application.my.allorder.pojo.OrderAmountBean;
import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class PayPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return createApi();
    }

    public PayPresenter(PayView view) {
        super(view);
    }

    public PayApi createApi() {
        return new PayApi();
    }

    /**
     * payType is not sent to the server; it is carried through to showAmount with the fetched
     * amount, so loadOrderAmount(2, id) ends in showAmount(2, amount).
     */
    public void loadOrderAmount(int payType, String orderId) {
        ((PayApi) model).getOrderAmount(orderId, new DataListener<OrderAmountBean>() {
            @Override
            public void onSuccess(OrderAmountBean data) {
                ((PayView) view).showAmount(payType, data);
            }

            @Override
            public void onError(String message) {
                ((PayView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((PayView) view).showPayFailure();
            }
        });
    }

    /**
     * A successful send only hides loading; the returned String is not used.
     */
    public void requestSmsCode(String phone) {
        ((PayApi) model).getSmsCode(phone, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((PayView) view).hideLoading();
            }

            @Override
            public void onError(String message) {
                ((PayView) view).showMessage(message);
            }

            @Override
            public void onStart() {
                ((PayView) view).finishPage();
            }
        });
    }

    /**
     * A raw DataListener is used, so any payload is ignored and success alone triggers
     * showPaySuccess.
     */
    public void checkSmsCode(String phone, String code) {
        ((PayApi) model).checkSmsCode(phone, code, new DataListener() {
            @Override
            public void onSuccess(Object obj) {
                ((PayView) view).showPaySuccess();
            }

            @Override
            public void onError(String message) {
                ((PayView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((PayView) view).showPayFailure();
            }
        });
    }

    /**
     * The parsed WeinxinPayBean is handed unchanged to startWeixinPay on the view.
     */
    public void createWeixinPay(String orderId) {
        ((PayApi) model).createWeixinPay(orderId, new DataListener<WeinxinPayBean>() {
            @Override
            public void onSuccess(WeinxinPayBean data) {
                ((PayView) view).startWeixinPay(data);
            }

            @Override
            public void onError(String message) {
                ((PayView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((PayView) view).showPayFailure();
            }
        });
    }

    public void createAlipaySign(String orderId) {
        ((PayApi) model).getAlipaySign(orderId, new DataListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((PayView) view).showTime(data);
            }

            @Override
            public void onError(String message) {
                ((PayView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((PayView) view).showPayFailure();
            }
        });
    }

}
