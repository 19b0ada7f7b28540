/*
 * Fetches the utility companies for a city by posting through the ApiClient singleton, with
 * results parsed into WegCompanyBean items for the caller's DataListener.
 */
package com.selledex.shopc.application.my.convenienceservices.model;

import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

/**
 * 便民公司类
 */
public class UtilityCompanyService extends LogUploader {

    public void getUtilityCompanies(int type, String city, final DataListener<List<WegCompanyBean>> listener) {
        // type selects the projectId: 0 and 1 each map to their own code, and any other value,
        // such as 2 or -1, falls to the third code.
        if (type == 0) {
            ApiClient.getInstance().putParam("projectId", "c2680");
        } else if (type == 1) {
            ApiClient.getInstance().putParam("projectId", "c2670");
        } else {
            ApiClient.getInstance().putParam("projectId", "c2681");
        }
        ApiClient.getInstance().putParam("city", city);
        // province is a fixed value; only city comes from the caller.
        ApiClient.getInstance().putParam("province", "山东");
        ApiClient.getInstance().postUrl("https://api.shop.example/api/convenience/getUtilitiesGoods.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, WegCompanyBean.class, listener);
            }

            @Override
            public void onError(String message) {
                listener.onStart();
            }
        });
    }

}
