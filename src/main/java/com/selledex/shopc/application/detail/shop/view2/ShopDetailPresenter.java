/*
 * Declares view-style callbacks on top of PageView: showing and hiding loading, updating a cart
 * item by shop and goods index, showing shop details and an error.
 */
package com.selledex.shopc.application.detail.shop.view2;

import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.mvp.PageView;

public interface ShopDetailPresenter extends PageView{
    void showLoading2();
    void hideLoading3();
    void updateCartItem(int shopIndex,int goodsIndex,int count,int method);
    void showShopDetail(ShopDetailBean shopDetail);
    void showError();
}
