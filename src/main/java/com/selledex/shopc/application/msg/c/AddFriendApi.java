/*
 * Sends two POST requests keyed by a phone number with type "C": one checks whether a friend can
 * be added, and the other adds that friend. Each method puts its parameters on the shared
 * ApiClient instance and then posts. A successful response string goes, together with the caller's
 * DataListener, to JsonUtils, parsed as AddBean items or as a plain result.
 */
package com.selledex.shopc.application.msg.c;

import com.selledex.shopc.application.msg.pojo.AddBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class AddFriendApi extends LogUploader {

    /**
     * 检验是否可添加好友
     */
    public void checkAddFriend(String telNo, final DataListener<List<AddBean>> listener) {
        // Both parameters are put on the instance from ApiClient.getInstance() before postUrl is
        // called, the same order every request method in these files follows.
        ApiClient.getInstance().putParam("type", "C");
        ApiClient.getInstance().putParam("telNo", telNo);
        ApiClient.getInstance().postUrl("https://api.shop.example/api/instantMsg/getEnableAddFriend.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                // The raw response is parsed as a list of AddBean items for the caller's listener.
                JsonUtils.parseList(responseString, AddBean.class, listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 添加好友
     */
    public void addFriendByMobile(String telNo,final DataListener<String> listener) {
        ApiClient.getInstance().putParam("type", "C");
        ApiClient.getInstance().putParam("telNo", telNo);
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/friend/addByMobile.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                // Unlike checkAddFriend, the response is parsed as a plain result for a String
                // listener.
                JsonUtils.parseResult(responseString, listener);
            }

            @Override
            public void onError(String erroe) {
                listener.onStart();
            }
        });
    }
}
