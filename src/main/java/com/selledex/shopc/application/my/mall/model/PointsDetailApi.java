/*
 * Loads one points goods detail by id. The id is put on the ApiClient singleton and the info
 * address is posted. The whole response is logged with LogUtils.logLong and then parsed into a
 * single PojoDetaiBean for the listener. ExchangeApi.loadIntegralDetail makes the identical
 * request.
 */
package com.selledex.shopc.application.my.mall.model;

import com.selledex.shopc.application.my.mall.pojo.PojoDetaiBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;
import com.selledex.shopc.base.utils.LogUtils;

public class PointsDetailApi extends LogUploader {

    /**
     * 获取积分详情
     */
    public void loadPointsDetail(String id, final DataListener<PojoDetaiBean> listener) {
        String url = "https://api.shop.example/shopc/integral/info.json";
        ApiClient.getInstance().putParam("id", id);
        ApiClient.getInstance().postUrl(url, new ResultListener() {
            @Override
            public void onSuccess(String response) {
                // Logging comes before the parse call, so the raw text is logged whatever the
                // parse then reports.
                LogUtils.logLong(response);
                JsonUtils.parseObject(response, PojoDetaiBean.class, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onStart();
            }
        });
    }
}
