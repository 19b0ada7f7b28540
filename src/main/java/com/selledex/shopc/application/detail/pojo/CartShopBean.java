/*
 * Holds one shop's part of a cart as a serializable bean: shop identity, several money totals, a
 * set of string flags and the shop's goods list. Every accessor only reads or assigns its field,
 * so totalAmount, actualAmount and totalCount stay whatever the caller last set and are never
 * recomputed from goodsList.
 */
package com.selledex.shopc.application.detail.pojo;

import java.io.Serializable;
import java.util.List;

public class CartShopBean implements Serializable{

    private String shopId;
    private String shopName;
    /**
     * Amounts are stored as float, which cannot hold most decimal cent values exactly, so sums
     * built from these fields carry small rounding error.
     */
    private float totalAmount;
    private float goodsAmount;
    private float freeAmount;
    /**
     * isHavefreight and freight are strings while freeFreight is a float; the setters store any
     * text, including null, without parsing or checking it.
     */
    private String isHavefreight;
    private String freight;
    private float freeFreight;
    /**
     * isScope, isSelfHelp, shopFlag and logisticslimtFlag are plain strings too, so callers
     * compare text rather than booleans, and an unset flag reads as null.
     */
    private String isScope;
    private String isSelfHelp;
    private String shopFlag;
    private String logisticslimtFlag;
    private float actualAmount;
    private int totalCount;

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

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(float goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public float getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(float freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getIsHavefreight() {
        return isHavefreight;
    }

    public void setIsHavefreight(String isHavefreight) {
        this.isHavefreight = isHavefreight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public float getFreeFreight() {
        return freeFreight;
    }

    public void setFreeFreight(float freeFreight) {
        this.freeFreight = freeFreight;
    }

    public String getIsScope() {
        return isScope;
    }

    public void setIsScope(String isScope) {
        this.isScope = isScope;
    }

    public String getIsSelfHelp() {
        return isSelfHelp;
    }

    public void setIsSelfHelp(String isSelfHelp) {
        this.isSelfHelp = isSelfHelp;
    }

    public String getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(String shopFlag) {
        this.shopFlag = shopFlag;
    }

    public String getLogisticslimtFlag() {
        return logisticslimtFlag;
    }

    public void setLogisticslimtFlag(String logisticslimtFlag) {
        this.logisticslimtFlag = logisticslimtFlag;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * An ordinary instance field despite sitting among the accessors; the setter stores the given
     * list reference and the getter returns that same reference.
     */
    private List<DetailBean> goodsList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DetailBean> goodsList) {
        this.goodsList = goodsList;
    }

}
