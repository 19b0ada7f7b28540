/*
 * Wraps a shop's goods grouped by category as a list of GoodsCateBean, together with a total count
 * and an actual amount.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.util.List;

/**
 * 店铺分类商品
 */
public class GoodsPojo {

    private List<GoodsCateBean> shopGoodsList;
    /**
     * totalCount and actualAmount are stored as given and are not derived from shopGoodsList, so
     * changing the list does not update them.
     */
    private int totalCount;
    private float actualAmount;

    public List<GoodsCateBean> getShopGoodsList() {
        return shopGoodsList;
    }

    public void setShopGoodsList(List<GoodsCateBean> shopGoodsList) {
        this.shopGoodsList = shopGoodsList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }
}
