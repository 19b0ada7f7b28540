/*
 * Client-side calls for the convenience-service backend: banners, phone-fare and mobile-data
 * goods, recharge history, order creation, the pay request for an order, and fixed-broadband and
 * gas-card goods. Each method stages its parameters, where it has any, with putParam on the shared
 * ApiClient singleton and then calls postUrl, so the parameter calls must come before the post. On
 * success the response body goes to JsonUtils together with the caller's DataListener, which
 * receives a parsed list, a single object, or a result string. Order creation returns a string
 * through its listener, and getWeChatPayRequest takes an order id.
 */
package com.selledex.shopc.application.my.convenienceservices.model;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.CreatOrderParamBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.CsBannerBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordParamBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * Holds no fields, so calls share state only through the parameters staged on the ApiClient
 * singleton.
 */
public class ConvenienceService extends LogUploader {

    /**
     * Sends no parameters of its own; the response is parsed as a list of CsBannerBean.
     */
    public void getBanners(final DataListener<List<CsBannerBean>> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getRechargeAdvert.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, CsBannerBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    public void getTelephoneGoods(String mobileNo, final DataListener<List<TelephoneRechargeBean>> listener) {
        // The phone number is the only parameter; results parse into TelephoneRechargeBean items.
        ApiClient.getInstance().putParam("mobileNo", mobileNo);
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getPhoneFareGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, TelephoneRechargeBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    public void getMobileTrafficGoods(String mobileNo, final DataListener<List<MobileTrafficBean>> listener) {
        ApiClient.getInstance().putParam("mobileNo", mobileNo);
        // flow always goes out as an empty string from here; only mobileNo varies between calls.
        ApiClient.getInstance().putParam("flow", "");
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getMobileDataGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, MobileTrafficBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    public void getRechargeRecords(RechargeRecordParamBean param, int page, String rows, final DataListener<RechargeRecordBean> listener) {
        // page is turned into its decimal string, so page 2 becomes "2"; rows is already a string
        // and is passed through as given.
        ApiClient.getInstance().putParam("page", page + "");
        ApiClient.getInstance().putParam("rows", rows);
        // Each search field is copied from the param bean under a key named like its getter, so
        // the bean decides which filter values reach the server; param must be non-null.
        ApiClient.getInstance().putParam("orderType", param.getOrderType());
        ApiClient.getInstance().putParam("customerPhone", param.getCustomerPhone());
        ApiClient.getInstance().putParam("mobileNo", param.getMobileNo());
        ApiClient.getInstance().putParam("rechargeAmount", param.getRechargeAmount());
        ApiClient.getInstance().putParam("searchDateBegin", param.getSearchDateBegin());
        ApiClient.getInstance().putParam("searchDateEnd", param.getSearchDateEnd());
        ApiClient.getInstance().putParam("orderCode", param.getOrderCode());
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/selectRechargeOrderList.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                // Unlike the goods calls, this parses one RechargeRecordBean object rather than a
                // list.
                JsonUtils.parseObject(result, RechargeRecordBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    /**
     * The source argument is sent under the key orderType, while the key source is always the
     * fixed value "02"; UtilityOrderService sends "01" for both.
     */
    public void createRechargeOrder(String source, CreatOrderParamBean bean, final DataListener<String> listener) {
        ApiClient.getInstance().putParam("orderType", source);
        ApiClient.getInstance().putParam("source", "02");
        ApiClient.getInstance().putParam("orderAmount", bean.getActuralAmount());
        ApiClient.getInstance().putParam("acturalAmount", bean.getActuralAmount());
        ApiClient.getInstance().putParam("itemId", bean.getItemId());
        ApiClient.getInstance().putParam("itemName", bean.getItemName());
        ApiClient.getInstance().putParam("mobileNo", bean.getMobileNo());
        ApiClient.getInstance().putParam("rechargeAmount", bean.getRechargeAmount());
        ApiClient.getInstance().putParam("saleAmount", "");
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/createRechargeOrder.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                // parseResult delivers a single string to the listener rather than a parsed bean.
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    /**
     * Takes an order id and requests pay data for it, parsed into WeinxinPayBean; openId is always
     * sent empty. UtilityOrderService has an identical method.
     */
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

    /**
     * itemName, province, city and fixType are sent as given; results parse into
     * FixedlineBroadbandBean items.
     */
    public void getFixedBroadbandGoods(String pageNo, String pageSize, String itemName, String province, String city,
                                       String fixType, final DataListener<List<FixedlineBroadbandBean>> listener) {
        ApiClient.getInstance().putParam("pageNo", "");
        ApiClient.getInstance().putParam("pageSize", "");
        ApiClient.getInstance().putParam("itemName", itemName);
        ApiClient.getInstance().putParam("province", province);
        ApiClient.getInstance().putParam("city", city);
        ApiClient.getInstance().putParam("fixType", fixType);
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getFixedBroadbandGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, FixedlineBroadbandBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

    /**
     * Gas-card goods are read into the same FixedlineBroadbandBean type as fixed-broadband goods;
     * all four arguments are sent under their own names.
     */
    public void getGasCardGoods(String pageNo, String pageSize, String itemId, String itemName,
                                final DataListener<List<FixedlineBroadbandBean>> listener) {
        ApiClient.getInstance().putParam("pageNo", pageNo);
        ApiClient.getInstance().putParam("pageSize", pageSize);
        ApiClient.getInstance().putParam("itemId", itemId);
        ApiClient.getInstance().putParam("itemName", itemName);
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getGasCardGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, FixedlineBroadbandBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }
}
