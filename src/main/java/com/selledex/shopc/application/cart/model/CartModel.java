/*
 * Wraps each shopping-cart endpoint as a POST through the shared ApiClient singleton and hands the
 * raw reply to JsonUtils, which parses it as a CartBean for the caller's DataListener. The write
 * methods first serialize their arguments with fastjson and stage the result as the "data"
 * parameter on that same singleton, and only then call postUrl. When the client reports onError,
 * every method drops the error code and calls listener.onStart() instead, so callers handle
 * onStart as their network-failure path. The class keeps no fields of its own, so one instance can
 * serve every call.
 */
package com.selledex.shopc.application.cart.model;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.cart.pojo.CartBean;
import com.selledex.shopc.application.detail.pojo.CartShopBean;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartModel extends LogUploader {
    public CartModel() {
    }

    /**
     * Calls postUrl without staging a parameter first; reply parsing and failure routing are the
     * same as in the write methods.
     */
    public void fetchCart(final DataListener<CartBean> listener) {
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/get.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                // The error code is discarded; onStart is the only signal the listener gets that
                // the request failed.
                listener.onStart();
            }
        });
    }

    public void updateGoodsCount(String shopId, String goodsId, int count, final DataListener<CartBean> listener) {
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("shopId", shopId);
        paramsMap.put("goodsId", goodsId);
        // The count is sent as a string, so 3 becomes "3", giving one JSON object with shopId,
        // goodsId and goodsCount "3".
        paramsMap.put("goodsCount", count + "");
        String paramsStr = JSON.toJSONString(paramsMap);
        // Staged on the shared singleton before postUrl is called, in the same order every write
        // method here uses.
        ApiClient.getInstance().putParam("data", paramsStr);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/set.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                listener.onStart();
            }
        });
    }

    public void selectGoods(String shopId, String goodsId, boolean isSelected, final DataListener<CartBean> listener) {
        List<Map<String, String>> paramList = new ArrayList();
        Map<String, String> map = new HashMap();
        map.put("shopId", shopId);
        map.put("goodsId", goodsId);
        // The boolean is sent as "1" for selected and "0" for unselected.
        map.put("isSelected", isSelected ? "1" : "0");
        paramList.add(map);
        // Wraps the single entry in an array, so the body is a JSON array of one object, the same
        // shape selectShopGoods sends with many entries.
        Map<String, String>[] params = (Map[])paramList.toArray(new Map[paramList.size()]);
        String paramsStr = JSON.toJSONString(params);
        ApiClient.getInstance().putParam("data", paramsStr);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/select.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                listener.onStart();
            }
        });
    }

    /**
     * Builds one entry per goods item whose own shopId equals the given shopId, scanning the goods
     * list of every shop passed in and not only the shop with that id. shopId must be non-null
     * because equals is called on it, and with no match the body is the empty array "[]".
     */
    public void selectShopGoods(List<CartShopBean> shops, String shopId, boolean isSelected, final DataListener<CartBean> listener) {
        List<Map<String, String>> paramList = new ArrayList();
        Iterator shopIterator = shops.iterator();

        while(shopIterator.hasNext()) {
            CartShopBean shop = (CartShopBean)shopIterator.next();
            Iterator goodsIterator = shop.getGoodsList().iterator();

            while(goodsIterator.hasNext()) {
                DetailBean detail = (DetailBean)goodsIterator.next();
                if (shopId.equals(detail.getShopId())) {
                    Map<String, String> map = new HashMap();
                    map.put("shopId", detail.getShopId());
                    map.put("goodsId", detail.getGoodsId());
                    // Every matching item gets the same flag, so a shop holding goods g1 and g2
                    // with isSelected true yields two entries, each with "isSelected":"1".
                    map.put("isSelected", isSelected ? "1" : "0");
                    paramList.add(map);
                }
            }
        }

        Map<String, String>[] params = (Map[])paramList.toArray(new Map[paramList.size()]);
        String paramsStr = JSON.toJSONString(params);
        ApiClient.getInstance().putParam("data", paramsStr);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/select.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                listener.onStart();
            }
        });
    }

    /**
     * Sends a one-element array in the same shape as selectGoods, but without a selection flag.
     */
    public void deleteGoods(String shopId, String goodId, final DataListener<CartBean> listener) {
        List<Map<String, String>> paramList = new ArrayList();
        Map<String, String> map = new HashMap();
        map.put("shopId", shopId);
        map.put("goodsId", goodId);
        paramList.add(map);
        Map<String, String>[] params = (Map[])paramList.toArray(new Map[paramList.size()]);
        String paramsStr = JSON.toJSONString(params);
        ApiClient.getInstance().putParam("data", paramsStr);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/del.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                listener.onStart();
            }
        });
    }

    /**
     * Unlike deleteGoods, sends a bare object holding only shopId rather than an array.
     */
    public void deleteShop(String shopId, final DataListener<CartBean> listener) {
        Map<String, String> map = new HashMap();
        map.put("shopId", shopId);
        String paramsStr = JSON.toJSONString(map);
        ApiClient.getInstance().putParam("data", paramsStr);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/shoppingCart/delForShop.json", new ResultListener() {
            public void onSuccess(String str) {
                JsonUtils.parseObject(str, CartBean.class, listener);
            }

            public void onError(String errorCode) {
                listener.onStart();
            }
        });
    }
}
