/*
 * Holds four order money values as Strings with plain getters and setters; none is parsed or
 * checked, and no relation between them is computed here.
 */
package com.selledex.shopc.application.my.allorder.pojo;

/**
 * 订单金额
 */
public class OrderAmountBean {

    /**
     * The getter and setter keep this spelling, acturalAmount, so code that reads the property
     * must use it as written.
     */
    private String acturalAmount;
    private String couponAmount;
    private String express;
    private String orderAmount;

    public String getActuralAmount() {
        return acturalAmount;
    }

    public void setActuralAmount(String acturalAmount) {
        this.acturalAmount = acturalAmount;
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

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
