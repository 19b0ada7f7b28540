/*
 * Callbacks a coupon list row uses to report claim and use taps, with the row position and its
 * coupon.
 */
package com.selledex.shopc.application.home.coupon.contract;

import com.selledex.shopc.application.home.coupon.pojo.CouponCenterBean;

public interface CouponItemListener {

    void onReceiveClick(int position, CouponCenterBean couponBean);

    void onUseClick(int position, CouponCenterBean couponBean);

}
