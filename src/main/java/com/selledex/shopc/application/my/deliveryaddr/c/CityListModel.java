/*
 * Fetches the city list with no request parameters and parses the response into OpendCityBean
 * objects with JsonUtils.parseList, reporting to the caller's DataListener.
 */
package com.selledex.shopc.application.my.deliveryaddr.c;

import com.selledex.shopc.application.my.deliveryaddr.pojo.OpendCityBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.JsonUtils;

import java.util.List;

public class CityListModel extends LogUploader {
    public void loadCities(final DataListener<List<OpendCityBean>> listener) {
        ApiClient.getInstance().postUrl("https://api.shop.example/shopc/nologin/gps/selectCity.json", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                JsonUtils.parseList(result, OpendCityBean.class, listener);
            }
            
            @Override
            public void onError(String result) {
                // On a request error the response text is dropped and only onStart is called,
                // which CityListPresenter maps to onLoadFailed.
                listener.onStart();
            }
        });
    }
}
