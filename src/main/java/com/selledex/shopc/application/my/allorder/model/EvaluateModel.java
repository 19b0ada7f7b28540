/*
 * Reads and writes order evaluations: it fetches the order item and an existing evaluation by
 * order id, updates an evaluation by its id, and submits a new one for an order. Every call stages
 * parameters on the ApiClient singleton before postUrl; the two writes serialize the goods
 * evaluation value with fastjson, log their inputs, and hand the response to JsonUtils.parseResult
 * with an untyped DataListener.
 */
package com.selledex.shopc.application.my.allorder.model;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateDetailBean;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateModifyParamBean;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateParamBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

public class EvaluateModel extends LogUploader {

    /**
     * Same request and parsing as OrderModel.loadOrderInfo, with the order id also logged at error
     * level.
     */
    public void loadOrderInfo(String orderId, final DataListener<OrderItemBean> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        LogUtils.logError("orderId：" + orderId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/select/getInfo.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseObject(data, OrderItemBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * Fetches the evaluation already recorded for an order and parses it into an
     * EvaluateDetailBean.
     */
    public void loadEvaluateDetail(String orderId, final DataListener<EvaluateDetailBean> listener) {
        ApiClient.getInstance().putParam("orderId", orderId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/select/getEvaluate.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseObject(data, EvaluateDetailBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void updateEvaluate(EvaluateModifyParamBean paramBean, final DataListener listener) {
        // The goods evaluation value is turned into JSON text by fastjson before it is sent as one
        // parameter.
        String goodsEvaluateStr = JSON.toJSONString(paramBean.getGoodsEvaluateStr());

        LogUtils.logError("goodsEvaluateStr:====" + goodsEvaluateStr);
        LogUtils.logError("servicePointStr" + paramBean.getServicePointStr());
        LogUtils.logError("logisticsPointStr" + paramBean.getLogisticsPointStr());

        // An update targets an existing evaluation by its id and sends no orderId, unlike
        // submitEvaluate.
        ApiClient.getInstance().putParam("id", paramBean.getId());
        // Prefixing "" makes each point value a String argument, whatever the getter's type.
        ApiClient.getInstance().putParam("servicePointStr", "" + paramBean.getServicePointStr());
        ApiClient.getInstance().putParam("logisticsPointStr", "" + paramBean.getLogisticsPointStr());
        ApiClient.getInstance().putParam("shopId", paramBean.getShopId());
        ApiClient.getInstance().putParam("shopName", paramBean.getShopName());
        ApiClient.getInstance().putParam("goodsEvaluateStr", goodsEvaluateStr);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/select/updateEvaluate.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                // The update response goes to JsonUtils.parseResult with the raw listener; no
                // result type is declared.
                JsonUtils.parseResult(data, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void submitEvaluate(EvaluateParamBean paramBean, final DataListener listener) {
        String goodsEvaluateStr = JSON.toJSONString(paramBean.getGoodsEvaluateStr());

        LogUtils.logError("goodsEvaluateStr:====" + goodsEvaluateStr);
        LogUtils.logError("servicePointStr:" + paramBean.getServicePointStr());
        LogUtils.logError("logisticsPointStr:" + paramBean.getLogisticsPointStr());

        // Here the point values are passed as returned, without the string conversion used in
        // updateEvaluate.
        ApiClient.getInstance().putParam("servicePointStr", paramBean.getServicePointStr());
        ApiClient.getInstance().putParam("logisticsPointStr", paramBean.getLogisticsPointStr());
        ApiClient.getInstance().putParam("shopId", paramBean.getShopId());
        ApiClient.getInstance().putParam("shopName", paramBean.getShopName());
        // A new evaluation is tied to the order id and also carries the free-text
        // goodsEvaluateContent, which the update does not send.
        ApiClient.getInstance().putParam("orderId", paramBean.getOrderId());
        ApiClient.getInstance().putParam("goodsEvaluateStr", goodsEvaluateStr);
        ApiClient.getInstance().putParam("goodsEvaluateContent", paramBean.getGoodsEvaluateContent());
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/manager/evaluate.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseResult(data, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
