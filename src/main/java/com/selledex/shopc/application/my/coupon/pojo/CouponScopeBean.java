package com.selledex.shopc.application.my.coupon.pojo;

import java.io.Serializable;

/**
 * 优惠券适用范围
 */
public class CouponScopeBean implements Serializable {

}
