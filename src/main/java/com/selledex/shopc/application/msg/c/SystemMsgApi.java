/*
 * Requests system messages in pages of 10 with message types "1,2" and parses each successful
 * response into a SystemPojo for the caller's DataListener. getSystemList makes the same request
 * as getSystemListByPage with page fixed to "1". Both put page, rows and sendTypeStr on the shared
 * ApiClient instance before posting to the same URL.
 */
package com.selledex.shopc.application.msg.c;

import com.selledex.shopc.application.msg.pojo.SystemPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

public class SystemMsgApi extends LogUploader{

    /**
     * 获取系统消息列表
     */
    public void getSystemList(final DataListener<SystemPojo> listener) {
        ApiClient.getInstance().putParam("page","1");/*页码*/
        ApiClient.getInstance().putParam("rows","10");/*每页条数*/
        ApiClient.getInstance().putParam("sendTypeStr","1,2");/*消息类型*/
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/msg/systemList.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                // The whole response is parsed as one SystemPojo object rather than a list.
                JsonUtils.parseObject(responseString,SystemPojo.class,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }

    /**
     * 分页查询
     */
    public void getSystemListByPage(String page,final DataListener<SystemPojo> listener) {
        // page is a string taken as given, with no range check; for example,
        // getSystemListByPage("1", l) builds the same request as getSystemList(l).
        ApiClient.getInstance().putParam("page",page);/*页码*/
        ApiClient.getInstance().putParam("rows","10");/*每页条数*/
        ApiClient.getInstance().putParam("sendTypeStr","1,2");/*消息类型*/
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/user/msg/systemList.json", new ResultListener() {
            @Override
            public void onSuccess(String responseString) {
                JsonUtils.parseObject(responseString,SystemPojo.class,listener);
            }

            @Override
            public void onError(String error) {
                listener.onStart();
            }
        });
    }
}
