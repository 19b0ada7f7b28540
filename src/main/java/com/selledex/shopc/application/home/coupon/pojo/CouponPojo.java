/*
 * Holds the coupon center list as CouponCenterBean items, behind a single getter and setter.
 */
package com.selledex.shopc.application.home.coupon.pojo;

import java.util.List;

public class CouponPojo {
    private List<CouponCenterBean> B2CCouponCenter;

    public List<CouponCenterBean> getB2CCouponCenter() {
        return B2CCouponCenter;
    }

    public void setB2CCouponCenter(List<CouponCenterBean> B2CCouponCenter) {
        this.B2CCouponCenter = B2CCouponCenter;
    }
}
