/*
 * Parameters for submitting a new shop evaluation for one order, carrying the shop, the order id,
 * two ratings and the goods evaluation.
 */
package com.selledex.shopc.application.my.allorder.pojo;

/**
 * 提交评价的参数
 */
public class EvaluateParamBean {

    /**
     * Ratings are text here, while EvaluateDetailBean and EvaluateModifyParamBean hold them as
     * floats, so a caller converts them before setting.
     */
    private String servicePointStr;
    private String logisticsPointStr;
    private String shopId;
    private String shopName;
    /**
     * Ties the evaluation to the order being rated. The edit parameters carry an evaluation id
     * instead.
     */
    private String orderId;
    /**
     * A single GoodEvaluatesBean, not a list like goodsEvaluateStr in the edit parameters.
     */
    private GoodEvaluatesBean goodsEvaluateStr;
    private String goodsEvaluateContent;

    public String getServicePointStr() {
        return servicePointStr;
    }

    public void setServicePointStr(String servicePointStr) {
        this.servicePointStr = servicePointStr;
    }

    public String getLogisticsPointStr() {
        return logisticsPointStr;
    }

    public void setLogisticsPointStr(String logisticsPointStr) {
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public GoodEvaluatesBean getGoodsEvaluateStr() {
        return goodsEvaluateStr;
    }

    public void setGoodsEvaluateStr(GoodEvaluatesBean goodsEvaluateStr) {
        this.goodsEvaluateStr = goodsEvaluateStr;
    }

    public String getGoodsEvaluateContent() {
        return goodsEvaluateContent;
    }
}
