/*
 * Adds to PageView a single callback that receives a loaded ShopDetailBean.
 */
package com.selledex.shopc.application.detail.shop.view2;

import com.selledex.shopc.application.detail.shop.pojo.ShopDetailBean;
import com.selledex.shopc.base.mvp.PageView;

public interface ShopDetailView extends PageView{
    void showShopDetail(ShopDetailBean shopDetail);
}
