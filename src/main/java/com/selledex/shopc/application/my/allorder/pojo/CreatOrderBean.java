/*
 * Holds one shop's order summary before the order is placed: the shop's identity, money totals,
 * freight and delivery flags, item count and goods list. Most amounts are kept as Strings, and
 * nothing here parses, adds or checks them, so callers do any sums or comparisons. The class only
 * stores values: each getter returns what its setter last stored, and unset fields stay null, 0 or
 * 0.0f.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import com.selledex.shopc.application.detail.pojo.DetailBean;

import java.util.List;

/**
 * 生成订单bean
 */

public class CreatOrderBean {
    private String shopId; // 门店id
    private String shopName; // 门店名称
    private String totalAmount; //合计
    /**
     * Kept apart from totalAmount, freeAmount, freight and actualAmount; setting one amount never
     * recalculates the others, so callers must keep them consistent.
     */
    private String goodsAmount;
    private String freeAmount;//满减金额

    private String isHavefreight;//是否有运费标识，1：有运费 2：没有运费
    private String freight;//运费金额
    private float freeFreight; //免费物流额
    private String isScope;//是否在配送范围
    private String isSelfHelp;//是否支持自提
    private String shopFlag;//是否有洗衣店 1：有 0：没有
    /**
     * The two flags use different codes, "1"/"2" for isHavefreight and "1"/"0" here, so a check
     * written for one can't be reused for the other.
     */
    private String logisticslimtFlag;//是否达到免费物流额  1：达到，0：没达到

    private String actualAmount;//实际付款金额; 合计的金额
    private int totalCount; //商品数量
    private List<DetailBean> goodsList;
    /**
     * A float like freeFreight, so it reads 0.0f rather than null when never set; nothing here
     * ties it to logisticslimtFlag.
     */
    private float freelogisticslimt;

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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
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

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DetailBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's own list reference, so later changes to that list show through
     * getGoodsList.
     */
    public void setGoodsList(List<DetailBean> goodsList) {
        this.goodsList = goodsList;
    }

    public float getFreelogisticslimt() {
        return freelogisticslimt;
    }

    public void setFreelogisticslimt(float freelogisticslimt) {
        this.freelogisticslimt = freelogisticslimt;
    }
}
