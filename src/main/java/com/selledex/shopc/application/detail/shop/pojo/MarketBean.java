/*
 * Holds one marketing activity's data as plain mutable fields, each with a getter and a setter,
 * and has no logic of its own. Every getter returns exactly what its setter last stored, so
 * nothing checks that begin times precede end times or that counts are non-negative. Each time
 * appears twice, as a String and as a long, and the two are set separately and never reconciled
 * here.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String, long, double and int fields, so an instance can
 * go through standard Java serialization as a whole; adding a field of a non-serializable type
 * would break that.
 */
public class MarketBean implements Serializable {
    private String id;
    private String activeName;
    private String activeDesc;
    private String activeType;
    private String payUser;
    /**
     * This is the text form of the show start. Its long counterpart below is stored on its own, so
     * a caller that changes one must also change the other to keep them consistent.
     */
    private String showBeginTime;

    /**
     * Defaults to 0 until set, like every long, int and double field here, so reading code cannot
     * tell an unset value from a real zero.
     */
    private long showBeginTimeSp;
    private String showEndTime;
    private long showEndTimeSp;

    /**
     * Stored with no range check; how the value is applied is left to the code that reads it.
     */
    private double discountPlan;

    private String discountBeginTime;
    private String discountEndTime;
    /**
     * The long forms of the discount window are set apart from the String forms above them.
     */
    private long discountBeginTimeSp;
    private long discountEndTimeSp;

    private String showCountDown; //倒计时显示时间
    /**
     * maxnum, limitnum and showLeftStorage are plain ints with no relation enforced between them,
     * so for example a showLeftStorage above maxnum is accepted as is.
     */
    private int maxnum;
    private int limitnum;
    private int showLeftStorage;

    /**
     * The price is kept as a String, so it carries whatever formatting its source used and must be
     * parsed before any arithmetic.
     */
    private String activityPrice;

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getPayUser() {
        return payUser;
    }

    public void setPayUser(String payUser) {
        this.payUser = payUser;
    }

    public String getShowBeginTime() {
        return showBeginTime;
    }

    public void setShowBeginTime(String showBeginTime) {
        this.showBeginTime = showBeginTime;
    }

    public long getShowBeginTimeSp() {
        return showBeginTimeSp;
    }

    public void setShowBeginTimeSp(long showBeginTimeSp) {
        this.showBeginTimeSp = showBeginTimeSp;
    }

    public String getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    public long getShowEndTimeSp() {
        return showEndTimeSp;
    }

    public void setShowEndTimeSp(long showEndTimeSp) {
        this.showEndTimeSp = showEndTimeSp;
    }


    public double getDiscountPlan() {
        return discountPlan;
    }

    public void setDiscountPlan(double discountPlan) {
        this.discountPlan = discountPlan;
    }

    public String getShowCountDown() {
        return showCountDown;
    }

    public void setShowCountDown(String showCountDown) {
        this.showCountDown = showCountDown;
    }

    public String getDiscountBeginTime() {
        return discountBeginTime;
    }

    public void setDiscountBeginTime(String discountBeginTime) {
        this.discountBeginTime = discountBeginTime;
    }

    public long getDiscountBeginTimeSp() {
        return discountBeginTimeSp;
    }

    public void setDiscountBeginTimeSp(long discountBeginTimeSp) {
        this.discountBeginTimeSp = discountBeginTimeSp;
    }

    public String getDiscountEndTime() {
        return discountEndTime;
    }

    public void setDiscountEndTime(String discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public long getDiscountEndTimeSp() {
        return discountEndTimeSp;
    }

    public void setDiscountEndTimeSp(long discountEndTimeSp) {
        this.discountEndTimeSp = discountEndTimeSp;
    }

    public int getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(int maxnum) {
        this.maxnum = maxnum;
    }

    public int getLimitnum() {
        return limitnum;
    }

    public void setLimitnum(int limitnum) {
        this.limitnum = limitnum;
    }

    public int getShowLeftStorage() {
        return showLeftStorage;
    }

    public void setShowLeftStorage(int showLeftStorage) {
        this.showLeftStorage = showLeftStorage;
    }
}
