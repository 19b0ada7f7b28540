/*
 * Loads one shop's details for a ShopDetailView and caches the bean, the phone and the coordinates
 * for later getters. A non-null reply fills the cache and is shown. A null reply shows a generic
 * failure message, a server error shows its message, and a transport failure shows the empty
 * state. The getters return null until the first successful load.
 */
package com.selledex.shopc.application.detail.shop.presenter;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.shop.model.ShopInfoModel;
import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.application.detail.shop.view2.ShopDetailView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

public class ShopInfoPresenter extends BasePresenter {

    /**
     * The last non-null detail received; a later failed load keeps the earlier values.
     */
    private ShopDetailBean shopDetail;

    private String mobilePhone;
    private String longitude;
    private String latitude;

    public ShopInfoPresenter(ShopDetailView shopDetailView) {
        super(shopDetailView);
    }

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public ShopInfoModel buildModel() {
        return new ShopInfoModel();
    }

    public void loadShopInfo(String shopId) {
        ((ShopInfoModel) model).loadShopInfo(shopId, new DataListener<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean result) {
                if (result != null) {
                    // The fields are set before the view is told, so the getters already hold the
                    // new values during showShopDetail.
                    mobilePhone = result.getMobilePhone();
                    setShopDetail(result);
                    setLatitude(result.getLatitude());  //维度
                    setLongitude(result.getLongitude());//经度

                    ((ShopDetailView) view).showShopDetail(result);
                    ((ShopDetailView) view).hideLoading();
                } else {
                    ((ShopDetailView) view).showMessage(CommonUtils.getString2(R.string.do_fail));
                }
            }

            @Override
            public void onError(String error) {
                ((ShopDetailView) view).showMessage(error);
            }

            @Override
            public void onStart() {
                ((ShopDetailView) view).showEmpty();
            }
        });
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ShopDetailBean getShopDetail() {
        return shopDetail;
    }

    public void setShopDetail(ShopDetailBean shopDetail) {
        this.shopDetail = shopDetail;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
