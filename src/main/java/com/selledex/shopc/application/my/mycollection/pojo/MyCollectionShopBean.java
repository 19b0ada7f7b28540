/*
 * Wraps one page of favourite shops as a list under data. The list stays null until set and is
 * held by reference.
 */
package com.selledex.shopc.application.my.mycollection.pojo;

import java.util.List;

/**
 * 收藏的店铺，一页
 */
public class MyCollectionShopBean {

    private List<MyCollectionShopItemBean> data;

    public List<MyCollectionShopItemBean> getData() {
        return data;
    }

    public void setData(List<MyCollectionShopItemBean> data) {
        this.data = data;
    }
}
