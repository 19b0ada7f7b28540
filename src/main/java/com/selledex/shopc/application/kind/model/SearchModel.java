/*
 * Searches shops: location, city, area, category, search name, distribution mode, sort flag and
 * paging values are copied from a SearchParamBean into request parameters, the request is posted,
 * and the reply is parsed into a SearchResultBean for the listener. A reply that is the text null,
 * and one specific parse error message, both reach the listener as onError with the message null;
 * any other failure goes to onStart, which SearchPresenter shows as no data.
 */
package com.selledex.shopc.application.kind.model;

import com.selledex.shopc.application.kind.pojo.SearchParamBean;
import com.selledex.shopc.application.kind.pojo.SearchResultBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

/**
 * 描述：搜索店铺
 */
public class SearchModel extends LogUploader {

    public void searchGoods(int page, String rows, SearchParamBean searchParamBean,
                            final DataListener<SearchResultBean> listener) {
        ApiClient.getInstance().putParam("latitude", searchParamBean.getLatitude());
        ApiClient.getInstance().putParam("longitude", searchParamBean.getLongitude());
        ApiClient.getInstance().putParam("cityId", searchParamBean.getCityId());
        ApiClient.getInstance().putParam("cityName", searchParamBean.getCityName());
        ApiClient.getInstance().putParam("areaCode", searchParamBean.getAreaCode());
        ApiClient.getInstance().putParam("areaName", searchParamBean.getAreaName());
        ApiClient.getInstance().putParam("categoryId2Str", searchParamBean.getCategoryId2Str());
        ApiClient.getInstance().putParam("searchName", searchParamBean.getSearchName());
        // Distribution mode, sort flag and page are turned into strings by concatenation with an
        // empty string, so page 2 is sent as the text 2; rows is already a string and is sent as
        // given.
        ApiClient.getInstance().putParam("distributionMode", "" + searchParamBean.getDistributionMode());
        ApiClient.getInstance().putParam("sortFlag", "" + searchParamBean.getSortFlag());
        ApiClient.getInstance().putParam("page", "" + page);
        ApiClient.getInstance().putParam("rows", rows);

        ApiClient.getInstance().postUrl("https://api.store.example/shopc/nologin/shop/list.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                LogUtils.logError("1:" + json);
                // A body equal to the text null is not parsed at all; it is logged and reported as
                // an error.
                if ("null".equals(json)) {
                    LogUtils.logError("2:" + json);
                    listener.onError("null");
                } else {
                    JsonUtils.parseObject(json, SearchResultBean.class, listener);
                }
            }

            // Only the one error message compared below becomes onError; every other failure
            // message is dropped and ends up as onStart.
            @Override
            public void onError(String message) {
                //解析异常时
                if ("\u8fd9\u8d27\u4e0d\u662fjson\u683c\u5f0f".equals(message)) {
                    listener.onError("null");
                } else {
                    listener.onStart();
                }
            }
        });
    }

}
