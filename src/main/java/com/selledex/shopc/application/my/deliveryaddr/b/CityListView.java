/*
 * Callbacks through which CityListPresenter delivers the city list, a load error message or a load
 * failure.
 */
package com.selledex.shopc.application.my.deliveryaddr.b;

import com.selledex.shopc.application.my.deliveryaddr.pojo.OpendCityBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface CityListView extends BaseView {
    void showCities(List<OpendCityBean> cities);
    void showLoadError(String error);
    void onLoadFailed();
}
