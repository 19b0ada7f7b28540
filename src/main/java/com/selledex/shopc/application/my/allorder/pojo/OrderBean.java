/*
 * Wraps a page of orders as a single data list of OrderItemBean, which stays null until set.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.util.List;

/**
 * 订单列表
 */
public class OrderBean {

    private List<OrderItemBean> data;

    public List<OrderItemBean> getData() {
        return data;
    }

    public void setData(List<OrderItemBean> data) {
        this.data = data;
    }
}
