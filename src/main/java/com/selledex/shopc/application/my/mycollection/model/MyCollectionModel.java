/*
 * Posts paged requests for the user's followed shops and followed goods, and hands each response
 * to a DataListener. Both methods work the same way. They set page and rows on the ApiClient
 * instance and then post to their endpoint. The ResultListener they pass gives the raw JSON string
 * to JsonUtils.parseObject, together with the caller's listener and the bean class to parse into.
 */
package com.selledex.shopc.application.my.mycollection.model;

import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionGoodsBean;
import com.selledex.shopc.application.my.mycollection.pojo.MyCollectionShopBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class MyCollectionModel extends LogUploader {

    public void loadShops(int page, String rows, DataListener<MyCollectionShopBean> listener) {
        // page is turned into text by concatenation, so 2 is sent as "2"; rows is sent as given,
        // and the fragments pass "10".
        ApiClient.getInstance().putParam("page", "" + page);
        ApiClient.getInstance().putParam("rows", rows);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/follow/listShop.json", new ResultListener() {
            @Override
            public void onSuccess(String result) { //收藏店铺
                JsonUtils.parseObject(result,MyCollectionShopBean.class,listener);
            }

            @Override
            public void onError(String result) {
                listener.onStart();
            }
        });

    }

    public void loadGoods(int page, String rows, DataListener<MyCollectionGoodsBean> listener) {
        ApiClient.getInstance().putParam("page", "" + page);
        ApiClient.getInstance().putParam("rows", rows);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/follow/listGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseObject(result,MyCollectionGoodsBean.class,listener);
            }

            @Override
            public void onError(String result) {
                listener.onStart();
            }
        });
    }
}
