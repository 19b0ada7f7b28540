/*
 * Holds a cart's shops as a list of CartShopBean; the list starts empty, so the getter returns a
 * list until setStoreList replaces it.
 */
package com.selledex.shopc.application.cart.pojo;

import com.selledex.shopc.application.detail.pojo.CartShopBean;

import java.util.ArrayList;
import java.util.List;

public class CartBean {
    private List<CartShopBean> storeList = new ArrayList<>();

    public List<CartShopBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<CartShopBean> storeList) {
        this.storeList = storeList;
    }
}
