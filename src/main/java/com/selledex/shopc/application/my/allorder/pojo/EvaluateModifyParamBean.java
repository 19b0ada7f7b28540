/*
 * Parameters for changing an existing evaluation. It reuses the per-goods
 * ShopGoodsEvaluateListBean list that EvaluateDetailBean carries. The fields ending in Str are not
 * strings: the two ratings are boxed Float and goodsEvaluateStr is a list.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.util.List;

/**
 * 修改评价的参数
 */
public class EvaluateModifyParamBean {

    private String id;
    /**
     * Boxed, so null can mean no value was given. EvaluateDetailBean's primitive ratings default
     * to 0.0 instead.
     */
    private Float servicePointStr;
    private Float logisticsPointStr;
    private String shopId;
    private String shopName;
    private List<ShopGoodsEvaluateListBean> goodsEvaluateStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Float getServicePointStr() {
        return servicePointStr;
    }

    public void setServicePointStr(Float servicePointStr) {
        this.servicePointStr = servicePointStr;
    }

    public Float getLogisticsPointStr() {
        return logisticsPointStr;
    }

    public void setLogisticsPointStr(Float logisticsPointStr) {
        this.logisticsPointStr = logisticsPointStr;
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

    public List<ShopGoodsEvaluateListBean> getGoodsEvaluateStr() {
        return goodsEvaluateStr;
    }

    public void setGoodsEvaluateStr(List<ShopGoodsEvaluateListBean> goodsEvaluateStr) {
        this.goodsEvaluateStr = goodsEvaluateStr;
    }
}
