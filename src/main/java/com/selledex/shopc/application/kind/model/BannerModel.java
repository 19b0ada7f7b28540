/*
 * Requests the banner list with the adtype parameter set on the shared ApiClient, then hands the
 * response to JsonUtils to parse into BannerBean objects for the listener. A request failure is
 * reported through the listener's onStart rather than onError, so BannerPresenter turns it into
 * the view's onEmpty.
 */
package com.selledex.shopc.application.kind.model;

import com.selledex.shopc.application.kind.pojo.BannerBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * 描述：获取Banner
 */
public class BannerModel extends LogUploader {

    public void loadBanners(final DataListener<List<BannerBean>> listener) {
        ApiClient.getInstance().putParam("adtype", "04");
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/nologin/home/banner.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                JsonUtils.parseList(json, BannerBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }
}
