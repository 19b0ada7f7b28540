package com.selledex.shopc.application.my.deliveryaddr.pojo;

/**
 * 城市
 */
public class CityPojo {

}
