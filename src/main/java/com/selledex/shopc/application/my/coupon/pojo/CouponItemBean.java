/*
 * One coupon record from the list reply: string ids and flags plus the nested coupon details and
 * scope. It is Serializable so it can travel inside AllCouponBean through fragment arguments.
 * fastjson fills it through the setters, matching JSON keys to property names.
 */
package com.selledex.shopc.application.my.coupon.pojo;

import java.io.Serializable;

public class CouponItemBean implements Serializable {


    private String id;
    private String shopid;
    private String couponid;
    private String getway;
    private String isoverdue;
    /**
     * Compared against the string "0" by CouponListAdapter to choose between the not-used and used
     * backgrounds.
     */
    private String isused;
    private String createdate;

    /**
     * Can be null; CouponListAdapter then leaves the row's views unbound.
     */
    private CouponBean coupon;

    private CouponScopeBean couponScope;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getGetway() {
        return getway;
    }

    public void setGetway(String getway) {
        this.getway = getway;
    }

    public String getIsoverdue() {
        return isoverdue;
    }

    public void setIsoverdue(String isoverdue) {
        this.isoverdue = isoverdue;
    }

    public String getIsused() {
        return isused;
    }

    public void setIsused(String isused) {
        this.isused = isused;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public CouponScopeBean getCouponScope() {
        return couponScope;
    }

    public void setCouponScope(CouponScopeBean couponScope) {
        this.couponScope = couponScope;
    }

}
