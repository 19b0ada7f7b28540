/*
 * Serializable holder for the three coupon lists, one per tab, so one object can go into each
 * fragment's arguments. Each list starts empty. A status with no coupons in the reply therefore
 * still hands the page adapter an empty list, unless a setter replaces it with null.
 */
package com.selledex.shopc.application.my.coupon.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表Pojo
 */

public class AllCouponBean implements Serializable {
    List<CouponItemBean> notUse = new ArrayList<>();
    List<CouponItemBean> used = new ArrayList<>();
    List<CouponItemBean> outOfDate = new ArrayList<>();

    public List<CouponItemBean> getNotUse() {
        return notUse;
    }

    public void setNotUse(List<CouponItemBean> notUse) {
        this.notUse = notUse;
    }

    public List<CouponItemBean> getUsed() {
        return used;
    }

    public void setUsed(List<CouponItemBean> used) {
        this.used = used;
    }

    public List<CouponItemBean> getOutOfDate() {
        return outOfDate;
    }

    public void setOutOfDate(List<CouponItemBean> outOfDate) {
        this.outOfDate = outOfDate;
    }
}
