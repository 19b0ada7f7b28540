/*
 * Loads the exchange record list in pages of 10 from the cashList address, parsing each reply into
 * a RecordPojo for the listener. loadRecords always asks for page "1", while loadRecordsByPage
 * asks for a page the caller gives. Both put rows and page on the ApiClient singleton before
 * posting, and a failed post calls only listener.onStart().
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.my.mall.pojo.RecordPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class RecordApi extends LogUploader {

    public void loadRecords(final DataListener<RecordPojo> listener) {
        String url = "https://api.shop.example/shopc/integral/cashList.json";
        // rows is fixed at "10" in both methods, so callers cannot change the page size.
        ApiClient.getInstance().putParam("rows", "10");
        ApiClient.getInstance().putParam("page", "1");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, RecordPojo.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * page is passed through as a string without checks, for example "2" for the second page;
     * loadRecords is this same call with "1".
     */
    public void loadRecordsByPage(String page, final DataListener<RecordPojo> listener) {
        String url = "https://api.shop.example/shopc/integral/cashList.json";
        ApiClient.getInstance().putParam("rows", "10");
        ApiClient.getInstance().putParam("page", page);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, RecordPojo.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
