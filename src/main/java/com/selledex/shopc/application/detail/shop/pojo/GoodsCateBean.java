/*
 * Pairs a category name with its list of GoodsBean items and a checked flag. GoodsPojo holds a
 * list of these.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.util.List;

/**
 * 店铺商品分类
 */
public class GoodsCateBean {

    private String categoryName;
    private List<GoodsBean> goodsList;
    /**
     * checked is a primitive boolean and starts false for each new instance.
     */
    private boolean checked;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
