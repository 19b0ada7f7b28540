/*
 * Gathers everything sent when placing an order: shop, source, requested delivery date and time,
 * delivery and payment choice, the goods and the consignee. Every scalar is a string, including
 * the two codes that OrderItemBean keeps as ints, so callers convert before setting. The goods are
 * DetailBean entries from the detail package rather than this package's GoodsListBean.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import com.selledex.shopc.application.detail.pojo.DetailBean;

import java.util.List;

/**
 * 提交订单的数据
 */
public class SubmitPojo {

    private String shopId;
    private String source;
    /**
     * Matches the separate postDate and postTime strings in OrderItemBean.
     */
    private String postDate;
    private String postTime;
    /**
     * Delivery and payment each come as a name and a code in separate fields. Nothing here keeps
     * each pair consistent.
     */
    private String deliveryType;
    private String deliveryTypeCode;
    private String payTypeCode;
    private String payType;
    /**
     * Null until set. It reuses the goods type from the detail package.
     */
    private List<DetailBean> goodsList;
    /**
     * These three consignee fields mirror those in OrderItemBean.
     */
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryTypeCode() {
        return deliveryTypeCode;
    }

    public void setDeliveryTypeCode(String deliveryTypeCode) {
        this.deliveryTypeCode = deliveryTypeCode;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<DetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DetailBean> goodsList) {
        this.goodsList = goodsList;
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
}
