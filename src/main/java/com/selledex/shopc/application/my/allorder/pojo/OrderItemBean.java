/*
 * Describes one order, used both as a row in the order list and as the order detail. Most values,
 * including every amount and date, are kept as strings exactly as set, while the delivery type,
 * order state and pay type are int codes. The class implements Serializable, and the whole object
 * can only be serialized if each element in goodsList is serializable too.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单（列表的一行、订单详情）
 */
public class OrderItemBean implements Serializable {

    private String orderId;
    private String shopId;
    private String shopName;
    /**
     * The shop's phone. The consignee fields below describe the receiver instead.
     */
    private String shopPhone;
    /**
     * Kept as text, so any arithmetic needs a parse first. The same spelling is used by the other
     * beans that carry this amount.
     */
    private String acturalAmount;
    private String buyDate;
    private String orderName;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    /**
     * Delivery date and time are separate strings, matching the postDate and postTime pair in
     * SubmitPojo.
     */
    private String postDate;
    private String postTime;
    /**
     * goodsAmount and couponAmount are also strings. This class neither computes nor enforces any
     * relation between them and acturalAmount.
     */
    private String goodsAmount;
    private String couponAmount;
    /**
     * A plain string kept alongside the numeric deliveryTypeCode.
     */
    private String express;
    /**
     * The three int codes default to 0 when absent. This class gives them no meaning; that is up
     * to the code that reads them.
     */
    private int deliveryTypeCode;
    private int orderCode;
    private int payTypeCode;
    /**
     * Null until set. Its elements must stay Serializable for this class to serialize.
     */
    private List<GoodsListBean> goodsList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getActuralAmount() {
        return acturalAmount;
    }

    public void setActuralAmount(String acturalAmount) {
        this.acturalAmount = acturalAmount;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public int getDeliveryTypeCode() {
        return deliveryTypeCode;
    }

    public void setDeliveryTypeCode(int deliveryTypeCode) {
        this.deliveryTypeCode = deliveryTypeCode;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(int payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
