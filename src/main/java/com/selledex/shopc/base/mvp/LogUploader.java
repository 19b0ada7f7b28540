/*
 * Sends one page-navigation log entry as a signed POST. The five values go into the shared
 * ApiClient map, and postUrl adds the common fields, sends the request and clears the map. The
 * callback ignores both success and error, so a failed upload is dropped without notice.
 */
package com.selledex.shopc.base.mvp;

import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;

/**
 * 公共方法
 */
public class LogUploader extends BaseModel {

    /**
     * 上传日志
     * @param frompage 来源页面名
     * @param frompageuri 来源页面uri
     * @param topage 目标页面名
     * @param topageuri 目标页面uri
     */
    public void uploadLog(String frompage, String frompageuri, String topage, String topageuri, String paramstr) {
        ApiClient.getInstance().putParam("frompage", frompage);
        ApiClient.getInstance().putParam("frompageuri", frompageuri);
        ApiClient.getInstance().putParam("topage", topage);
        ApiClient.getInstance().putParam("topageuri", topageuri);
        ApiClient.getInstance().putParam("paramstr", paramstr);
        // Must come straight after the putParam calls so that no other request takes these fields
        // first.
        ApiClient.getInstance().postUrl("https://api.shop.example/api/system/uploadLog.json", new ResultListener() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
