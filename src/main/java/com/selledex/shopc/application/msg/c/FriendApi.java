/*
 * Holds two POST calls on the shared ApiClient. One fetches the friend list and parses it into
 * FriendBean items. The other removes a friend by user ID and parses a string result. Both pass
 * the caller's DataListener straight to JsonUtils on success.
 */
package com.selledex.shopc.application.msg.c;

import com.selledex.shopc.application.msg.pojo.FriendBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class FriendApi extends LogUploader {

    public void getFriendList(final DataListener<List<FriendBean>> listener) {
        // No parameter is put here before postUrl, unlike the other requests in this file.
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/friend/list.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                JsonUtils.parseList(responseString,FriendBean.class,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 移除好友
     */
    public void removeFriend(String addUserId,final DataListener<String> listener) {
        ApiClient.getInstance().putParam("addUserId",addUserId);/*好友用户ID*/
        ApiClient.getInstance().postUrl("https://api.shop.example/api/instantMsg/removeFriend.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                // The response is parsed as a plain result for the String listener rather than as
                // a list.
                JsonUtils.parseResult(responseString,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
