/*
 * Fetches the home screen's slider, two banners, activities, nearby shops and position icon
 * through the shared ApiClient singleton, and wraps a location request. Each fetch method posts to
 * one endpoint and parses the body with fastjson only to check it. It then passes the untouched
 * JSON string to the caller's DataListener. A response counts as usable only when it parses,
 * reports success and carries a non-empty result list. Anything else, including a transport error,
 * goes through onStart, and these methods never call onError. Request parameters are set on the
 * singleton with putParam just before each postUrl call.
 */
package com.selledex.shopc.application.login.model;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.login.view.LocationCallback;
import com.selledex.shopc.application.login.pojo.ActionPojo;
import com.selledex.shopc.application.login.pojo.BannerPojo;
import com.selledex.shopc.application.login.pojo.NearShopPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.LocationListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.LocationUtils;

/**
 * HomeModel
 * 首页请求
 *
 */
public class HomeModel extends LogUploader {

    /**
     * 获取连续轮播图
     */
    public void fetchSlider(final DataListener<String> listener) {
        // No parameters are set before this post, unlike the banner and shop requests.
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/slider.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // The BannerPojo is built only for the check below and is dropped afterwards; the
                // listener gets the raw JSON string, not this object.
                BannerPojo bannerPojo = JSON.parseObject(json, BannerPojo.class);
                // getResult is null-checked here, so a successful response with no result list
                // goes to onStart.
                if (bannerPojo != null && bannerPojo.isSuccess() && bannerPojo.getResult() != null && bannerPojo.getResult().size() > 0) {
                    listener.onSuccess(json);
                } else {
                    listener.onStart();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request goes through the same onStart as an empty or unsuccessful
                // response, so the listener cannot tell the two apart.
                listener.onStart();
            }
        });
    }

    /**
     * 获取首页第一张banner图
     */
    public void fetchHomeBanner(final DataListener<String> listener) {
        // This method differs from fetchSecondBanner only in the adtype value sent to the same
        // banner endpoint: 02 here, 03 there.
        ApiClient.getInstance().putParam("adtype", "02");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/banner.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                BannerPojo bannerPojo = JSON.parseObject(json, BannerPojo.class);
                // Same acceptance test as fetchSlider: for example, a response with isSuccess true
                // but an empty result list reaches onStart, not onSuccess.
                if (bannerPojo != null && bannerPojo.isSuccess() && bannerPojo.getResult() != null && bannerPojo.getResult().size() > 0) {
                    listener.onSuccess(json);
                } else {
                    listener.onStart();
                }

            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取首页第二张banner图
     */
    public void fetchSecondBanner(final DataListener<String> listener) {
        ApiClient.getInstance().putParam("adtype", "03");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/banner.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                BannerPojo bannerPojo = JSON.parseObject(json, BannerPojo.class);
                if (bannerPojo != null && bannerPojo.isSuccess() && bannerPojo.getResult() != null && bannerPojo.getResult().size() > 0) {
                    listener.onSuccess(json);
                } else {
                    listener.onStart();
                }
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取首页需要展示的活动
     */
    public void fetchActivities(final DataListener<String> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/activity.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // Checked against ActionPojo rather than BannerPojo, with the same rule that the
                // result list must hold at least one element.
                ActionPojo actionPojo = JSON.parseObject(json, ActionPojo.class);
                if (actionPojo != null && actionPojo.isSuccess() && actionPojo.getResult() != null && actionPojo.getResult().size() > 0) {
                    listener.onSuccess(json);
                } else {
                    listener.onStart();
                }
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取需要展示的门店信息
     */
    public void fetchNearShops(final DataListener<String> listener) {
        // The request is fixed: distributionMode 1, sortFlag 0, page 1 with 10 rows. This class
        // keeps no paging state, so only that first page is ever asked for.
        ApiClient.getInstance().putParam("distributionMode", "1");
        ApiClient.getInstance().putParam("sortFlag", "0");
        ApiClient.getInstance().putParam("page", "1");
        ApiClient.getInstance().putParam("rows", "10");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/shop/homeList.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                NearShopPojo shopPojo = JSON.parseObject(json, NearShopPojo.class);
                // The shop list sits one level deeper, in getResult().getData(), so both the
                // result object and its data list are null-checked before the size test.
                if (shopPojo != null && shopPojo.isSuccess() && shopPojo.getResult() != null && shopPojo.getResult().getData() != null && shopPojo.getResult().getData().size() > 0) {
                    listener.onSuccess(json);
                } else {
                    listener.onStart();
                }
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取图标
     */
    public void fetchPositionIcon() {
        // Takes no listener, so no caller learns how this request ends; HomePresenter leaves it
        // out of its completion check.
        ApiClient.getInstance().putParam("positionico", "1");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/getPic.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 定位
     */
    public void locate(final LocationCallback callback) {
        // Both outcomes call the same callback and the coordinates and address are not passed on,
        // so callers learn only that locating ended, never where.
        LocationUtils.getInstance().requestLocation(new LocationListener() {
            @Override
            public void onLocated(Double lat, Double log, String address) {
                callback.onLocated();
            }

            @Override
            public void onCancel() {
                // Cancellation is reported as the same onLocated, so work waiting on location
                // still goes ahead without one.
                callback.onLocated();
            }
        });
    }
}
