/*
 * Holds one favourite shop entry: id, name, address and picture path. All are strings stored as
 * given, with no checks.
 */
package com.selledex.shopc.application.my.mycollection.pojo;

/**
 * 收藏的店铺
 */
public class MyCollectionShopItemBean {

    private String shopId;
    private String shopName;
    private String shopAddress;
    /**
     * The picture path is kept unchanged; nothing here prefixes or validates it.
     */
    private String shopPicPath;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopPicPath() {
        return shopPicPath;
    }

    public void setShopPicPath(String shopPicPath) {
        this.shopPicPath = shopPicPath;
    }
}
