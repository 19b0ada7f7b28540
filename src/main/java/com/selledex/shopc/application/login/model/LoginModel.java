/*
 * Wraps the login-related requests. Captcha login, captcha request, personal info and IM user
 * creation go through the shared ApiClient singleton, while the IM login uses the Hyphenate
 * EMClient directly. For the HTTP calls, a transport error reaches the listener as onStart, and
 * successful bodies are handed to JsonUtils together with the listener. The IM login instead
 * reports failure through onError with the SDK's message.
 */
package com.selledex.shopc.application.login.model;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selledex.shopc.application.login.pojo.EMUserPojo;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

/**
 * LoginModel
 * 登录信息管理
 *
 */
public class LoginModel extends LogUploader {

    /**
     * 登录
     */
    public void loginByCaptcha(String phone, String code, final DataListener<String> listener) {
        // Phone and captcha are set on the singleton right before the post; the phone number is
        // sent as given, with no check here.
        ApiClient.getInstance().putParam("mobilePhone", phone);
        ApiClient.getInstance().putParam("captcha", code);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/user/login.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // The listener itself is passed to JsonUtils.parseResult, which handles this body;
                // this class adds no checks of its own.
                JsonUtils.parseResult(json, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void requestCode(String phone, final DataListener<String> listener) {
        ApiClient.getInstance().putParam("mobilePhone", phone);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/user/getCode.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                JsonUtils.parseResult(json, listener);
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
    public void fetchPersonalInfo(final DataListener<PersonalInfoBean> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/info/get.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // No parameters are set before this post; the typed listener goes to
                // JsonUtils.parseObject along with the target class.
                JsonUtils.parseObject(json, PersonalInfoBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 创建环信用户
     */
    public void createImUser(final DataListener<EMUserPojo> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/api/instantMsg/createNewUser.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                // The EMUserPojo delivered here is what LoginPresenter checks for a user name and
                // password before logging in to IM.
                JsonUtils.parseObject(json, EMUserPojo.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }

    /**
     * 登录环信
     */
    public void loginIm(String userName, String password, final DataListener<String> listener) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The listener hears of success before conversations are loaded, and it receives
                // null because there is no body to forward.
                LogUtils.logLong("环信登录成功");
                listener.onSuccess(null);
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                LogUtils.logLong("环信登录失败--------》" + error);
                // Only the error text is forwarded; the numeric code is dropped.
                listener.onError(error);
            }
        });
    }
}
