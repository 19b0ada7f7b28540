/*
 * Issues the goods screen's network calls: goods detail, a short "might like" list by category,
 * follow or unfollow, and add to cart. Each method puts its parameters on the shared ApiClient
 * singleton and then posts, so the parameters must be put before the post call in the same method.
 * JsonUtils parses replies into the listener's type. A transport error calls the listener's
 * onStart, which callers use to show a network error.
 */
package com.selledex.shopc.application.detail.goods.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.detail.goods.pojo.LikePojo;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsModel extends LogUploader {

    /**
     * 查询商品详情
     *
     * @param shopId 店铺ID
     * @param goodsId 商品ID
     * @param listener 回调
     */
    public void loadGoodsDetail(String shopId, String goodsId, final DataListener<DetailBean> listener) {
        String url;
        // A null or empty stored access token selects the logged-out endpoint; any non-empty token
        // selects the logged-in one.
        if (TextUtils.isEmpty(PreferenceUtils.getString("access_token", null))) {
            url = "https://api.mall.example/shopc/nologin/goods/get.json";
        } else {
            url = "https://api.mall.example/shopc/login/goods/get.json";
        }
        ApiClient.getInstance().putParam("goodsId", goodsId);
        ApiClient.getInstance().putParam("shopId", shopId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, DetailBean.class, listener);
            }

            @Override
            public void onError(String errorInfo) {
                listener.onStart();
            }
        });
    }

    /**
     * 查询可能喜欢的商品
     *
     * @param categoryId 二级分类ID
     * @param listener 回调
     */
    public void loadLikeGoods(String categoryId, final DataListener<LikePojo> listener) {
        // The category is sent as a JSON array string, so fastjson turns a single id "12" into
        // ["12"].
        String categoryIdStr = JSON.toJSONString(new String[]{categoryId});
        ApiClient.getInstance().putParam("categoryId2Str", categoryIdStr);
        ApiClient.getInstance().putParam("distributionMode", "1");
        ApiClient.getInstance().putParam("sortFlag", "0");
        // Always requests page 1 with 12 rows; the distribution mode and sort flag are fixed as
        // well.
        ApiClient.getInstance().putParam("page", "1");
        ApiClient.getInstance().putParam("rows", "12");
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/nologin/goods/list.json", new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, LikePojo.class, listener);
            }

            @Override
            public void onError(String errorInfo) {
                listener.onStart();
            }
        });
    }

    /**
     * 收藏或取消收藏商品
     *
     * @param shopId 店铺ID
     * @param followGoodsId 商品ID
     * @param follow true收藏，false取消收藏
     * @param listener 返回
     */
    public void followGoods(String shopId, String followGoodsId, boolean follow, final DataListener<String> listener){
        String url;
        // true posts to the add-follow endpoint and false to the remove endpoint; both send the
        // same goodsId and shopId parameters.
        if (follow) {
            url = "https://api.mall.example/shopc/follow/addGoods.json";
        } else {
            url = "https://api.mall.example/shopc/follow/removeGoods.json";
        }
        ApiClient.getInstance().putParam("goodsId", followGoodsId);
        ApiClient.getInstance().putParam("shopId", shopId);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                // The listener is typed String, so parseResult is used here instead of parseObject
                // with a bean class.
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String errorInfo) {
                listener.onStart();
            }
        });
    }

    public void addToCart(String shopId, String addGoodsId, int buyCount, final DataListener<String> listener) {
        // Cart data goes out as one JSON object under the "data" parameter rather than as separate
        // fields. buyCount is turned into a string, so 3 becomes "goodsCount":"3". Key order in
        // the JSON follows the HashMap, not the order of the put calls.
        Map<String,String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsId", addGoodsId);
        map.put("goodsCount",buyCount + "");
        String data = JSON.toJSONString(map);
        ApiClient.getInstance().putParam("data", data);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/shoppingCart/add.json", new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseResult(response, listener);
            }

            @Override
            public void onError(String errorInfo) {
                listener.onStart();
            }
        });
    }
}
