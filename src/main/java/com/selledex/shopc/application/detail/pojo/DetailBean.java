/*
 * Carries one goods item's detail data as a mutable Serializable bean with getters and setters
 * only: ids, names, pictures, price, count, SKU options, parameters, market entries, ratings and
 * flags. It nests SkuBean and ParamListBean lists from this package and MarketBean lists from the
 * shop package. LikePojo wraps a list of these beans, and no field is validated or derived here.
 */
package com.selledex.shopc.application.detail.pojo;

import com.selledex.shopc.application.detail.shop.pojo.MarketBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class DetailBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping any field changes it, and copies serialized before the change will no longer
     * deserialize.
     */
    private String shopId;
    private String goodsId;
    private String goodsName;
    private String shopName;
    private String shopAddress;
    private String picPath;
    private String picShop;
    /**
     * Price is a float and counts an int, and both read 0 until set, so an unset price cannot be
     * told apart from a real price of zero.
     */
    private float price;
    private int counts;
    /**
     * isSelected is a String rather than a boolean, so it holds whatever text it was given and is
     * null until set.
     */
    private String isSelected;
    /**
     * All list fields start null, not empty, so callers must check for null before iterating.
     */
    private List<MarketBean> marketList;
    private List<SkuBean> skuStrList;
    private String skuStr;
    /**
     * picList is typed as ArrayList rather than List, so its setter accepts only an ArrayList,
     * while picDetailList below takes any List.
     */
    private ArrayList<String> picList;
    private List<String> picDetailList;
    private List<ParamListBean> paramList;
    /**
     * goodsPoint and servicePoint are doubles that read 0.0 until set.
     */
    private double goodsPoint;
    private double servicePoint;
    /**
     * favoriteFlag is also a String flag, stored exactly as given and not interpreted here.
     */
    private String favoriteFlag;
    private String categoryId2;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicShop() {
        return picShop;
    }

    public void setPicShop(String picShop) {
        this.picShop = picShop;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public List<MarketBean> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<MarketBean> marketList) {
        this.marketList = marketList;
    }

    public List<SkuBean> getSkuStrList() {
        return skuStrList;
    }

    public void setSkuStrList(List<SkuBean> skuStrList) {
        this.skuStrList = skuStrList;
    }

    public String getSkuStr() {
        return skuStr;
    }

    public void setSkuStr(String skuStr) {
        this.skuStr = skuStr;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public List<String> getPicDetailList() {
        return picDetailList;
    }

    public void setPicDetailList(List<String> picDetailList) {
        this.picDetailList = picDetailList;
    }

    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<ParamListBean> paramList) {
        this.paramList = paramList;
    }

    public double getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(double goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public double getServicePoint() {
        return servicePoint;
    }

    public void setServicePoint(double servicePoint) {
        this.servicePoint = servicePoint;
    }

    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getCategoryId2() {
        return categoryId2;
    }

    public void setCategoryId2(String categoryId2) {
        this.categoryId2 = categoryId2;
    }
}
