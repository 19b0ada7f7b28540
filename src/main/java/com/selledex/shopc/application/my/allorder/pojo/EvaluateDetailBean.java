/*
 * Carries a shop's evaluation of one order: its id, the shop, two float ratings for service and
 * logistics, and a list of per-goods entries. The class has only plain getters and setters with no
 * checks, so the text fields and the list stay null and the ratings stay 0.0 until set.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.util.List;

/**
 * 订单评价详情
 */
public class EvaluateDetailBean {

    private String id;
    private String shopId;
    private String shopName;
    private float servicePoint;
    private float logisticsPoint;
    /**
     * Per-goods ratings and text. EvaluateModifyParamBean uses the same element type when an
     * evaluation is edited.
     */
    private List<ShopGoodsEvaluateListBean> shopGoodsEvaluateList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public float getServicePoint() {
        return servicePoint;
    }

    public void setServicePoint(float servicePoint) {
        this.servicePoint = servicePoint;
    }

    public float getLogisticsPoint() {
        return logisticsPoint;
    }

    public void setLogisticsPoint(float logisticsPoint) {
        this.logisticsPoint = logisticsPoint;
    }

    public List<ShopGoodsEvaluateListBean> getShopGoodsEvaluateList() {
        return shopGoodsEvaluateList;
    }

    public void setShopGoodsEvaluateList(List<ShopGoodsEvaluateListBean> shopGoodsEvaluateList) {
        this.shopGoodsEvaluateList = shopGoodsEvaluateList;
    }
}
