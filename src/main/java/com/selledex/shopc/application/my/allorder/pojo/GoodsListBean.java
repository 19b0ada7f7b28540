/*
 * One goods line of an order: id, name, price as text, count and a picture path. It implements
 * Serializable so that an OrderItemBean, which holds a list of these, can be serialized as a
 * whole.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.io.Serializable;

/**
 * 订单里的商品
 */
public class GoodsListBean implements Serializable {

    private String goodsId;
    private String goodsName;
    private String price;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int goodsCount;
    private String picPath;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
