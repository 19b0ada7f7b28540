/*
 * Posts a keyword search with type "C" and hands a successful response to JsonUtils.parseList as
 * FindBean items for the caller's DataListener.
 */
package com.selledex.shopc.application.msg.c;

import com.selledex.shopc.application.msg.pojo.FindBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class FindFriendApi extends LogUploader {

    public void searchFriends(String words, final DataListener< List<FindBean>> listener) {
        // The keyword and type go on the shared ApiClient instance first, since postUrl here is
        // given only the URL and the callback.
        ApiClient.getInstance().putParam("words",words);/*搜索关键字*/
        ApiClient.getInstance().putParam("type","C");
        ApiClient.getInstance().postUrl("https://api.shop.example/api/instantMsg/getFriendsByWords.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                JsonUtils.parseList(responseString,FindBean.class,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
