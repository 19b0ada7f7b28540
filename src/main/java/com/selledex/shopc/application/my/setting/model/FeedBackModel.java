/*
 * Posts a feedback form of phone, user name and message to the feedback endpoint through the
 * shared ApiClient. A response body goes to JsonUtils.parseResult along with the caller's
 * listener. A failed request only calls the listener's onStart, and the error text is dropped.
 */
package com.selledex.shopc.application.my.setting.model;

import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class FeedBackModel extends LogUploader {

    /**
     * 提交
     */
    public void submit(String phone, String user, String msg, final DataListener<Integer> listener) {
        // The parameters are put on the shared ApiClient instance, so all three puts have to come
        // before postUrl.
        ApiClient.getInstance().putParam("usertel",phone);
        ApiClient.getInstance().putParam("username",user);
        ApiClient.getInstance().putParam("jugedesc",msg);
        ApiClient.getInstance().postUrl("https://api.mall.example/shopc/opinion/feedback.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                // The raw response and the typed listener are handed together to
                // JsonUtils.parseResult.
                JsonUtils.parseResult(result, listener);
            }

            @Override
            public void onError(String error) {
                // The error string is discarded, and the caller learns of the failure only through
                // onStart.
                listener.onStart();
            }
        });
    }

}
