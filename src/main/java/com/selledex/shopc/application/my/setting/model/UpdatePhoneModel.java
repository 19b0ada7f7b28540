/*
 * Wraps four POST calls for changing a phone number: request a code, check a code, request a code
 * for a new number, and submit the change. Each method puts its form parameters on the shared
 * ApiClient instance and then posts to its own endpoint. Response bodies go to
 * JsonUtils.parseResult with the caller's listener. Every transport failure is reported only
 * through listener.onStart, and the error text is dropped.
 */
package com.selledex.shopc.application.my.setting.model;

import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class UpdatePhoneModel extends LogUploader{

    /**
     * 请求验证
     */
    public void requestCode(String mobile,final DataListener<String> listener){
        // Only mobilePhone is put here. This method does not clear keys that an earlier call left
        // on the shared client.
        ApiClient.getInstance().putParam("mobilePhone",mobile);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/update/mobile/getCode.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 检查验证码
     */
    public void checkCode(String mobile, String code, final DataListener listener){
        // This method takes a raw DataListener, so onSuccess receives an untyped Object.
        ApiClient.getInstance().putParam("mobilePhone",mobile);
        ApiClient.getInstance().putParam("captcha",code);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/update/mobile/checkCode.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 获取新验证码
     */
    public void requestNewCode(String mobile,final DataListener<String> listener){
        // Uses the same mobilePhone key as requestCode; only the endpoint differs.
        ApiClient.getInstance().putParam("mobilePhone",mobile);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/update/mobile/getNewMobileCode.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 更新
     */
    public void updateMobile(String oldMobile,String newMobile,String code,final DataListener listener){
        // The new number goes under mobilePhone and the old one under oldMobilePhone. For example,
        // updateMobile("a", "b", "c") sends mobilePhone=b, oldMobilePhone=a and captcha=c.
        ApiClient.getInstance().putParam("mobilePhone", newMobile);
        ApiClient.getInstance().putParam("oldMobilePhone", oldMobile);
        ApiClient.getInstance().putParam("captcha", code);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/update/mobile/updateMobile.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String error) {
                // As in the other calls, the error text is dropped and only onStart signals the
                // failure.
                listener.onStart();
            }
        });
    }

}
