/*
 * Sends the personal-info fetch and update requests through the shared ApiClient and hands each
 * reply to a DataListener. A successful body is parsed by JsonUtils, which reports to the
 * listener. A transport error instead calls the listener's onStart, which the presenter treats as
 * a failure with no server message.
 */
package com.selledex.shopc.application.my.personalinfo.model;

import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class PersonalInfoModel extends LogUploader {

    public void fetchInfo(final DataListener<PersonalInfoBean> listener){

        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/info/get.json", new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseObject(response,PersonalInfoBean.class,listener);
            }

            @Override
            public void onError(String msg) {
                // The error text is dropped; onStart is the signal the view contract reads as a
                // failure without a server message.
                listener.onStart();
            }
        });

    }

    public void updateInfo(String nickName,String realName,String sex,String birthday,final DataListener listener) {

        // All four values are put on the singleton client before postUrl is called, on every call,
        // even when a value is empty.
        ApiClient.getInstance().putParam("nickName",nickName);
        ApiClient.getInstance().putParam("realName",realName);
        ApiClient.getInstance().putParam("sex",sex);
        ApiClient.getInstance().putParam("birthday",birthday);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/updateInfo.json", new ResultListener() {
            @Override
            public void onSuccess(String response) {

                JsonUtils.parseResult(response,listener);

            }

            @Override
            public void onError(String response) {
                // As in fetchInfo, the error text is discarded and onStart marks the failure.
                listener.onStart();
            }
        });

    }

}
