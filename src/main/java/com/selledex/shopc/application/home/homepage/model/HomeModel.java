/*
 * Fetches home-page content: slider images, two advertising slots, activities and nearby shops.
 * Each item comes either from a local text file or from a POST through the shared ApiClient, and
 * the raw JSON goes to JsonUtils to be parsed and delivered to a DataListener. Nearby-shop
 * responses that hold shops are also written to near.txt, the file fetchLocalNearShops reads, so
 * the local call shows the last saved non-empty result. Network failures reach the listener
 * through onStart rather than onError, so callers put their failure handling there. Request
 * parameters are put on the shared ApiClient instance just before each post.
 */
package com.selledex.shopc.application.home.homepage.model;

import com.alibaba.fastjson.JSON;
import com.selledex.shopc.application.login.pojo.ActionBean;
import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.application.login.pojo.NearShopBean;
import com.selledex.shopc.application.login.pojo.NearShopPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.FileUtils;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * 首页数据模型
 */

public class HomeModel extends LogUploader{

    /**
     * These filter values are sent with every nearby-shop request. They start at "1" and "0" and
     * keep the last non-null value passed to fetchNearShops.
     */
    String distributionMode="1";
    String sortFlag="0";

    //获取本地轮播图数据
    public void fetchLocalSliding(final DataListener<List<BannerBean>> listener){
        // The local readers differ only in the file name and the bean type. Each one passes
        // whatever FileUtils returns straight to JsonUtils.
        String json= FileUtils.readFile("sliding.txt");
        JsonUtils.parseList(json, BannerBean.class, listener);
    }

    //读取本地广告数据
    public void fetchLocalBanners1(final DataListener<List<BannerBean>> listener){
        String json= FileUtils.readFile("banner1.txt");
        JsonUtils.parseList(json, BannerBean.class, listener);
    }
    //读取本地广告数据
    public void fetchLocalBanners2(final DataListener<List<BannerBean>> listener){
        String json= FileUtils.readFile("banner2.txt");
        JsonUtils.parseList(json, BannerBean.class, listener);
    }

    //加载本地活动数据
    public void fetchLocalActions(final DataListener<List<ActionBean>> listener){
        String json=FileUtils.readFile("action.txt");
        JsonUtils.parseList(json, ActionBean.class, listener);
    }

    //加载本地附近商家
    public void fetchLocalNearShops(final DataListener<NearShopBean> listener){
        String json=FileUtils.readFile("near.txt");
        JsonUtils.parseObject(json, NearShopBean.class, listener);
    }

    //加载附近商家
    public void fetchNearShops(String distributionMode, String sortFlag, final DataListener<NearShopBean> listener){
        // A null argument keeps the earlier value. After fetchNearShops("0", null), a later
        // fetchNearShops(null, "2") sends distributionMode 0 and sortFlag 2.
        if(distributionMode!=null){
            this.distributionMode = distributionMode;
        }
        if(sortFlag!=null){
            this.sortFlag = sortFlag;
        }
        ApiClient.getInstance().putParam("distributionMode", this.distributionMode);
        ApiClient.getInstance().putParam("sortFlag", this.sortFlag);
        // Always asks for the first page of ten shops.
        ApiClient.getInstance().putParam("page","1");
        ApiClient.getInstance().putParam("rows","10");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/shop/homeList.json", new ResultListener() {
            @Override
            public void onSuccess(String s) {
                NearShopPojo nearShopPojo= JSON.parseObject(s, NearShopPojo.class);
                // The cache is overwritten only when the reply parses, reports success and carries
                // at least one shop. An empty or failed reply leaves the previous near.txt in
                // place.
                if(nearShopPojo!=null) {
                    if (nearShopPojo.isSuccess()) {
                        if(nearShopPojo.getResult()!=null) {
                            if(nearShopPojo.getResult().getData()!=null && nearShopPojo.getResult().getData().size()>0) {
                                FileUtils.writeFile("near.txt", s);
                            }
                        }
                    }
                }
                // Parsing for the listener runs whatever the cache check decided, so an empty shop
                // list still reaches the caller.
                JsonUtils.parseObject(s, NearShopBean.class, listener );
            }

            @Override
            public void onError(String s) {
                // Failure is signalled through onStart, and the error text s is not passed on.
                listener.onStart();
            }
        });
    }

    //获取滑块图片
    public void fetchSlider(final DataListener<List<BannerBean>> listener){
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/slider.json", new ResultListener() {
            @Override
            public void onSuccess(String s) {
                JsonUtils.parseList(s, BannerBean.class,listener);
            }

            @Override
            public void onError(String s) {
                listener.onStart();
            }
        });
    }

    //获取广告图片
    public void fetchAdBanner(final DataListener<List<BannerBean>> listener){
        // fetchAdBanner and fetchAdBanner2 post to the same endpoint and differ only in the adtype
        // value: "02" for slot one and "03" for slot two.
        ApiClient.getInstance().putParam("adtype", "02");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/banner.json", new ResultListener() {
            @Override
            public void onSuccess(String s) {

                JsonUtils.parseList(s, BannerBean.class,listener);
            }

            @Override
            public void onError(String s) {
                listener.onStart();
            }
        });
    }
    //获取广告图片
    public void fetchAdBanner2(final DataListener<List<BannerBean>> listener){
        ApiClient.getInstance().putParam("adtype", "03");
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/banner.json", new ResultListener() {
            @Override
            public void onSuccess(String s) {

                JsonUtils.parseList(s, BannerBean.class,listener);
            }

            @Override
            public void onError(String s) {
                listener.onStart();
            }
        });
    }

    //活动数据
    public void fetchActivities(final DataListener<List<ActionBean>> listener){
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/home/activity.json", new ResultListener() {
            @Override
            public void onSuccess(String s) {
                JsonUtils.parseList(s, ActionBean.class,listener);
            }

            @Override
            public void onError(String s) {
                listener.onStart();
            }
        });
    }
}
