/*
 * Posts a friend's user ID and new remark name, then passes a successful response, with the
 * caller's DataListener, to JsonUtils.parseResult.
 */
package com.selledex.shopc.application.msg.c;

import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class FriendNickApi extends LogUploader {

    /**
     * 设置好友的备注名称
     * @param addUserId 好友用户ID
     * @param nickName 好友备注名称
     */
    public void setNickName(String addUserId, String nickName, final DataListener<String> listener) {
        // Both values go on the shared ApiClient instance before postUrl; nickName is sent as
        // given, with no trimming or empty check here.
        ApiClient.getInstance().putParam("addUserId",addUserId);
        ApiClient.getInstance().putParam("nickName",nickName);
        ApiClient.getInstance().postUrl("https://api.shop.example/api/friend/setNickName.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                JsonUtils.parseResult(responseString,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
