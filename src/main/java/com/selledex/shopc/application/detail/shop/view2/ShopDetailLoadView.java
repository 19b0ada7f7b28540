/*
 * Declares the callbacks for loading a shop's details: delivering the ShopDetailBean, showing an
 * error message and hiding loading.
 */
package com.selledex.shopc.application.detail.shop.view2;

import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface ShopDetailLoadView extends BaseView{
    void showShopDetail(ShopDetailBean shopDetail);
    void showError(String message);
    void hideLoading();
}
