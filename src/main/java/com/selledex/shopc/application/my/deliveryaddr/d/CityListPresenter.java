/*
 * Loads the city list through CityListModel and forwards the result to CityListView. Parsed data
 * goes to showCities and a server error message goes to showLoadError. The model's onStart, which
 * it calls on a request error, goes to onLoadFailed.
 */
package com.selledex.shopc.application.my.deliveryaddr.d;

import com.selledex.shopc.application.my.deliveryaddr.b.CityListView;
import com.selledex.shopc.application.my.deliveryaddr.c.CityListModel;
import com.selledex.shopc.application.my.deliveryaddr.pojo.OpendCityBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;

import java.util.List;

public class CityListPresenter extends BasePresenter {
    
    public CityListPresenter(CityListView view) {
        super(view);
    }
    
    @Override
    public CityListModel createModel() {
        return new CityListModel();
    }
    
    public void loadCities() {
        ((CityListModel) model).loadCities(new DataListener<List<OpendCityBean>>() {
            // No emptiness check is made here, unlike the address list, so whatever list the model
            // parses, even an empty one, is passed to showCities unchanged.
            @Override
            public void onSuccess(List<OpendCityBean> data) {
                ((CityListView) view).showCities(data);
            }
            
            @Override
            public void onError(String error) {
                ((CityListView) view).showLoadError(error);
            }
            
            @Override
            public void onStart() {
                ((CityListView) view).onLoadFailed();
            }
        });
    }
}
