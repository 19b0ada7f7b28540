/*
 * Serializable holder for a coupon's six text values, set and read through matching getters and
 * setters with no parsing or checks, so it can be put in an Intent extra or Bundle.
 */
package com.selledex.shopc.application.my.coupon.pojo;

import java.io.Serializable;

/**
 * 优惠券定义：面额、使用门槛、名称、说明和有效期（"yyyy-MM-dd HH:mm:ss"）
 */
public class CouponBean implements Serializable {

    private String couponname;
    /**
     * Amounts stay strings; parse them before any arithmetic or comparison.
     */
    private String freemoney;
    private String conditionmoney;
    private String description;
    /**
     * Kept unparsed; because the format is fixed-width with the largest unit first,
     * String.compareTo orders two such times the same way the clock does.
     */
    private String starttime;
    private String endtime;

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public String getFreemoney() {
        return freemoney;
    }

    public void setFreemoney(String freemoney) {
        this.freemoney = freemoney;
    }

    public String getConditionmoney() {
        return conditionmoney;
    }

    public void setConditionmoney(String conditionmoney) {
        this.conditionmoney = conditionmoney;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
