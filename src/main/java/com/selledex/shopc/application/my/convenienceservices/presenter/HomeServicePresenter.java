/*
 * Feeds the convenience-services home screen. It loads banners from a ConvenienceService and
 * builds a fixed grid of six service buttons from two parallel arrays. Banners reach the view only
 * when the returned list is not empty. Errors and onStart are ignored, so the screen keeps
 * whatever it already showed.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.pojo.CSBtnBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.CsBannerBean;
import com.selledex.shopc.application.my.convenienceservices.contract.ConvenienceBannerView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeServicePresenter  extends BasePresenter {

    /**
     * Parallel to serviceIcons: index i gives both the name and the icon of button i, so the two
     * arrays must keep the same length and order.
     */
    String[] serviceNames = new String[]{"话费", "流量", "固话宽带", "电费", "水费", "燃气费"};
    int[] serviceIcons = new int[]{R.mipmap.icon_cs_telephone_bill, R.mipmap.icon_cs_mobile_traffic, R.mipmap.icon_cs_broadband
            , R.mipmap.icon_cs_energy_charge, R.mipmap.icon_cs_water_fee, R.mipmap.icon_cs_gas_fee};

    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    public HomeServicePresenter(ConvenienceBannerView convenientView) {
        super(convenientView);
    }

    public void loadBanners() {
        ((ConvenienceService) model).getBanners(new DataListener<List<CsBannerBean>>() {
            @Override
            public void onSuccess(List<CsBannerBean> data) {

                // An empty or null result leaves the banner view untouched.
                if (ListUtils.isNotEmpty(data)) {
                    // Picture paths are collected in the same order as data, so imageURLs.get(i)
                    // belongs to data.get(i).
                    ArrayList<String> imageURLs = new ArrayList<String>();
                    for (CsBannerBean banner : data) {
                        imageURLs.add(banner.getPicPath());
                    }
                    ((ConvenienceBannerView) view).showBanners(data, imageURLs);
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Returns a new list on each call. Ids are array positions 0 to 5, so id 2 is the third
     * button. If serviceNames were longer than serviceIcons, this loop would throw
     * ArrayIndexOutOfBoundsException.
     */
    public List<CSBtnBean> buildServiceButtons() {
        List<CSBtnBean> serviceButtons = new ArrayList<CSBtnBean>();
        for (int i = 0; i < serviceNames.length; i++) {
            CSBtnBean item = new CSBtnBean();
            item.setId(i);
            item.setName(serviceNames[i]);
            item.setIcon(serviceIcons[i]);
            serviceButtons.add(item);
        }
        return serviceButtons;
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }

}
