/*
 * Holds one coupon shown in the coupon-center list: the presenter flattens these from the groups
 * of each CouponPojo into one list, the row adapter reads them, and after a claim request the
 * presenter changes only the claim state and the progress flag. Every field has a plain getter and
 * setter with no checks, so any value, including null, is stored as given.
 */
package com.selledex.shopc.application.home.coupon.pojo;

public class CouponCenterBean {

    private String typeid;//优惠券应用场景

    private String typename;//优惠券类型

    private String place;//使用限制

    private String couponid;//优惠券id

    private String orderDesc; // 提示语

    private String couponname; // 优惠券名称

    private String description; // 描述

    /**
     * The spend threshold is held as a whole number, while the discount in freemoney may carry
     * fractions.
     */
    private int conditionmoney; // 满多少

    private double freemoney; // 优惠多少

    private String starttime; // 开始时间

    private String endtime; // 结束时间

    private String killstart; // 限时开始时间

    private float couponcount;//优惠券数量

    private float couponTotle;//优惠券限量数

    private String couponpath; // 优惠券背景

    private String couponcolor;//优惠券颜色

    /**
     * The presenter writes "1" after a successful claim and "0" after a failed one; any other
     * value comes from the loaded data.
     */
    private String isHave;//是否拥有

    /**
     * Not part of the coupon data: a per-row flag for a claim in progress, starting false, and
     * every claim callback in the presenter resets it to false.
     */
    private boolean isProgress = false;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConditionmoney() {
        return conditionmoney;
    }

    public void setConditionmoney(int conditionmoney) {
        this.conditionmoney = conditionmoney;
    }

    public double getFreemoney() {
        return freemoney;
    }

    public void setFreemoney(double freemoney) {
        this.freemoney = freemoney;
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

    public String getKillstart() {
        return killstart;
    }

    public void setKillstart(String killstart) {
        this.killstart = killstart;
    }

    public float getCouponcount() {
        return couponcount;
    }

    public void setCouponcount(float couponcount) {
        this.couponcount = couponcount;
    }

    public float getCouponTotle() {
        return couponTotle;
    }

    public void setCouponTotle(float couponTotle) {
        this.couponTotle = couponTotle;
    }

    public String getCouponpath() {
        return couponpath;
    }

    public void setCouponpath(String couponpath) {
        this.couponpath = couponpath;
    }

    public String getCouponcolor() {
        return couponcolor;
    }

    public void setCouponcolor(String couponcolor) {
        this.couponcolor = couponcolor;
    }

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    /**
     * Together with setProgress this forms a bean property named progress, not isProgress, by the
     * JavaBeans naming rule.
     */
    public boolean isProgress() {
        return isProgress;
    }


    /**
     * Called with false by each result of a claim request: on success, on error and on the onStart
     * path.
     */
    public void setProgress(boolean progress) {
        isProgress = progress;
    }

}
