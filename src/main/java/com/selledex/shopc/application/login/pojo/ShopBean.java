/*
 * Serializable holder for one shop's listing data: id, name, flags, picture, address, counts, a
 * distribution mode and a certification state. Each field has a plain getter and setter with no
 * checks. Because it is Serializable, it can be placed in an Intent or Bundle. Any int field that
 * is never set reads as 0, and any String field reads as null.
 */
package com.selledex.shopc.application.login.pojo;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private String shopId;
    private String shopName;
    private int shopFlag;//商家优享
    /**
     * Numeric value paired with separationStr, which holds its text. The two are set separately,
     * so nothing here keeps them in step.
     */
    private int separation;//自提
    private String separationStr;//自提文字

    private String picShop;//商店主图
    private String shopAddress;//商店地址
    /**
     * Plain int with no range check; it reads as 0 when never set.
     */
    private int shopPoint;
    private int goodsCount;
    /**
     * Kept as free text; no values are checked or parsed here.
     */
    private String distributionMode;
    private int shopSalesCount;//店铺各分类销量总数
    /**
     * Plain int with no range check; 0 is both the default and a possible real value, so this
     * field cannot tell them apart.
     */
    private int coreState; //店铺认证状态

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
    }

    public int getSeparation() {
        return separation;
    }

    public void setSeparation(int separation) {
        this.separation = separation;
    }

    public String getSeparationStr() {
        return separationStr;
    }

    public void setSeparationStr(String separationStr) {
        this.separationStr = separationStr;
    }

    public String getPicShop() {
        return picShop;
    }

    public void setPicShop(String picShop) {
        this.picShop = picShop;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getShopPoint() {
        return shopPoint;
    }

    public void setShopPoint(int shopPoint) {
        this.shopPoint = shopPoint;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public int getShopSalesCount() {
        return shopSalesCount;
    }

    public void setShopSalesCount(int shopSalesCount) {
        this.shopSalesCount = shopSalesCount;
    }

    public int getCoreState() {
        return coreState;
    }

    public void setCoreState(int coreState) {
        this.coreState = coreState;
    }
}
