/*
 * Fetches categories for a parent id: the id is set as a request parameter on the shared
 * ApiClient, the reply is parsed into KindBean objects by JsonUtils, and the listener receives
 * them. A request failure goes to the listener's onStart, which KindPresenter passes to the view
 * as onEmpty.
 */
package com.selledex.shopc.application.kind.model;

import com.selledex.shopc.application.kind.pojo.KindBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * 描述：获取分类
 */
public class KindModel extends LogUploader {

    public void loadKinds(String parentId, final DataListener<List<KindBean>> listener) {
        ApiClient.getInstance().putParam("parentId", parentId);
        ApiClient.getInstance().postUrl("https://api.store.example/shopc/nologin/category/get.json", new ResultListener() {
            @Override
            public void onSuccess(String json) {
                JsonUtils.parseList(json, KindBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }
}
