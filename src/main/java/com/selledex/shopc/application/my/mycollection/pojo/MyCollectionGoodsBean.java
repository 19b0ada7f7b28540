/*
 * Wraps one page of favourite goods as a list under data. The list is null until set and is held
 * by reference on get and set.
 */
package com.selledex.shopc.application.my.mycollection.pojo;

import java.util.List;

/**
 * 收藏的商品，一页
 */
public class MyCollectionGoodsBean {

    private List<MyCollectionGoodsItemBean> data;

    public List<MyCollectionGoodsItemBean> getData() {
        return data;
    }

    public void setData(List<MyCollectionGoodsItemBean> data) {
        this.data = data;
    }
}
