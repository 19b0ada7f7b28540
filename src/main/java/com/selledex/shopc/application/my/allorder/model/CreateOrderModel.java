/*
 * Loads and submits the data behind order creation: the CreatOrderBean for a shop, the user's
 * address list, shop coupons, delivery time slots, and the final submit. Each method stages its
 * parameters on the ApiClient singleton and then calls postUrl, so parameters must be put before
 * the post; responses are parsed into the listener's type by JsonUtils, except the address list,
 * whose envelope is unpacked here.
 */
package com.selledex.shopc.application.my.allorder.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.my.allorder.pojo.CreatOrderBean;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimePojo;
import com.selledex.shopc.application.my.allorder.pojo.SubmitPojo;
import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.pojo.BasicPojo;
import com.selledex.shopc.base.utils.GsonUtils;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderModel extends LogUploader {

    public void loadCreateOrder(String shopId, final DataListener<CreatOrderBean> listener) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("shopId", shopId);

        // The shop id is not sent on its own but wrapped in a map and serialized by fastjson into
        // one data parameter; for shopId 12 the value is {"shopId":"12"}.
        String data = JSON.toJSONString(paramMap);
        ApiClient.getInstance().putParam("data", data);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/shoppingCart/getSelect.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseObject(data, CreatOrderBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void loadAddressList(final DataListener<List<AddressBean>> listener) {
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/user/address/list.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                // Unlike the other loads, the BasicPojo envelope is unpacked here and its result
                // string parsed with Gson rather than through JsonUtils.
                BasicPojo pojo = JSON.parseObject(data, BasicPojo.class);
                // A successful envelope with a non-empty result goes to onSuccess; a result of []
                // yields an empty list, but an empty or missing result falls through to the final
                // branch.
                if (null != pojo && pojo.isSuccess() && !TextUtils.isEmpty(pojo.getResult())) {
                    List<AddressBean> list = GsonUtils.parseList(pojo.getResult(), AddressBean.class);
                    listener.onSuccess(list);
                } else if (null != pojo && !pojo.isSuccess()) {
                    listener.onError(pojo.getError());
                } else {
                    // Reached for a null envelope or for a success with an empty result, so the
                    // listener must accept a null error message.
                    listener.onError(null);
                }
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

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

    /**
     * The parsed DeliveryTimePojo carries the today and tomorrow slot lists that DeliveryTimePopup
     * turns into selectable rows.
     */
    public void loadDeliveryTimes(String shopId, final DataListener<DeliveryTimePojo> listener) {
        ApiClient.getInstance().putParam("shopId", shopId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/create/getPostTime.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
                JsonUtils.parseObject(data, DeliveryTimePojo.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    public void submitOrder(SubmitPojo pojo, CouponItemBean bean, final DataListener<String> listener) {
        // The whole SubmitPojo is serialized by fastjson into the single data parameter and logged
        // in full before sending.
        String data = JSON.toJSONString(pojo);
        // With a null coupon bean both coupon parameters keep these initial values and are still
        // sent rather than omitted.
        String couponId = "";
        String couponAccountId = "";
        LogUtils.logLong(data);
        // 设置优惠券相关数据
        if (null != bean) {
            // couponId comes from the coupon's getCouponid and couponAccountId from its getId, two
            // distinct ids.
            couponId = bean.getCouponid();
            couponAccountId = bean.getId();
        }
        ApiClient.getInstance().putParam("data", data);
        ApiClient.getInstance().putParam("couponId", couponId);
        ApiClient.getInstance().putParam("couponAccountId", couponAccountId);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/order/create/submit.json", new ResultListener() {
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
