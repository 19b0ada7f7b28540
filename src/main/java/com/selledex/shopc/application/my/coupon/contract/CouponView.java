/*
 * Callbacks the coupon presenter drives on the screen: coupon lists keyed by status number, an
 * error text and a loading state.
 */
package com.selledex.shopc.application.my.coupon.contract;

import com.selledex.shopc.application.my.coupon.pojo.CouponItemBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;

public interface CouponView extends BaseView {
    void showCoupons(HashMap<Integer, List<CouponItemBean>> couponBeans);

    void showError(String error);

    void showLoading5();
}
