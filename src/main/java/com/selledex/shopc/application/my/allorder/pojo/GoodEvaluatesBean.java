/*
 * Wraps a single list of per-item evaluation entries; the getter returns null until the setter is
 * called, and the stored list is the caller's own.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.util.List;

/**
 * 商品评价   列表
 */
public class GoodEvaluatesBean {

    private List<ShopGoodsEvaluateListBean> shopGoodsEvaluateList;

    public List<ShopGoodsEvaluateListBean> getShopGoodsEvaluateList() {
        return shopGoodsEvaluateList;
    }

    public void setShopGoodsEvaluateList(List<ShopGoodsEvaluateListBean> shopGoodsEvaluateList) {
        this.shopGoodsEvaluateList = shopGoodsEvaluateList;
    }
}
