/*
 * Network calls behind the points mall: the goods list, two banner sets, the sign-in gift, the
 * sign-in system parameters and the user's personal info. Each method puts any parameters on the
 * ApiClient singleton, posts to a fixed address, and passes the raw response with a bean class to
 * JsonUtils, which reports to the given DataListener as a list or a single object. A failed post
 * calls only listener.onStart(). loadHomeBanners and loadMallBanners share one address and differ
 * only in the adtype value.
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.login.pojo.BannerBean;
import com.selledex.shopc.application.my.mall.pojo.MallGoodsBean;
import com.selledex.shopc.application.my.mall.pojo.SignPojo;
import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.List;

/**
 * 积分商城Api
 */
public class MallApi extends LogUploader {

    /**
     * 商品列表
     */
    public void loadGoods(final DataListener<List<MallGoodsBean>> listener) {
        // Puts no parameters of its own; the response is parsed as a List of MallGoodsBean.
        String url = "https://api.shop.example/shopc/integral/selectList.json";
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, MallGoodsBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 轮播广告(adtype 08)
     */
    public void loadHomeBanners(final DataListener<List<BannerBean>> listener) {
        String url = "https://api.shop.example/shopc/nologin/home/banner.json";
        // The adtype value is the only thing that separates this request from loadMallBanners,
        // which sends "09" to the same address.
        ApiClient.getInstance().putParam("adtype", "08");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, BannerBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 签到礼包
     */
    public void loadSignGift(final DataListener<SignPojo> listener) {
        String url = "https://api.shop.example/shopc/nologin/integral/getGiftData.json";
        // The customer id is read from PreferenceUtils.getUserInfo() at call time, so a stored
        // user must exist before this runs, even though the address is a nologin path.
        ApiClient.getInstance().putParam("customerId", PreferenceUtils.getUserInfo().getId());
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, SignPojo.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 没登录的情况下获取系统参数
     */
    public void loadSystemParams(final DataListener<List<SystemParamBean>> listener) {
        String url = "https://api.shop.example/shopc/nologin/system/param.json";
        // The type code is fixed at b2c_sign_openActivity, and SystemParamApi.loadSystemParams
        // sends this exact request.
        ApiClient.getInstance().putParam("parameterTypeCode", "b2c_sign_openActivity");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, SystemParamBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void loadPersonalInfo(final DataListener<PersonalInfoBean> listener) {
        // No parameters are put; the response is parsed into a single PersonalInfoBean.
        String url = "https://api.shop.example/shopc/user/info/get.json";
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response, PersonalInfoBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * Sends adtype "09" to the banner address used by loadHomeBanners and parses the reply the
     * same way, as a List of BannerBean.
     */
    public void loadMallBanners(final DataListener<List<BannerBean>> listener) {
        String url = "https://api.shop.example/shopc/nologin/home/banner.json";
        ApiClient.getInstance().putParam("adtype", "09");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, BannerBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
