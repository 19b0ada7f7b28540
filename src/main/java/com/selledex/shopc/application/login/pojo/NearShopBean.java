/*
 * Wraps a list of ShopBean entries as its data field, with a getter and setter.
 */
package com.selledex.shopc.application.login.pojo;

import java.util.List;

public class NearShopBean {
    private List<ShopBean> data;

    public List<ShopBean> getData() {
        return data;
    }

    public void setData(List<ShopBean> data) {
        this.data = data;
    }
}
