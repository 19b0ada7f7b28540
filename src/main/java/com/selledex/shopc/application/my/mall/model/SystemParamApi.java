/*
 * Fetches system parameters without login for the fixed type code b2c_sign_openActivity. The code
 * is put on the ApiClient singleton, the param address is posted, and the response is parsed into
 * a List of SystemParamBean for the listener. It is the same request as MallApi.loadSystemParams,
 * and a failed post calls only listener.onStart().
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class SystemParamApi extends LogUploader {

    /**
     * 没登录的情况下获取系统参数
     */
    public void loadSystemParams(final DataListener<List<SystemParamBean>> listener) {
        String url = "https://api.shop.example/shopc/nologin/system/param.json";
        // The type code is hard-wired, so callers cannot ask for another parameter group through
        // this method.
        ApiClient.getInstance().putParam("parameterTypeCode", "b2c_sign_openActivity");
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                JsonUtils.parseList(response, SystemParamBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
