/*
 * Holds one favourite goods entry with its shop and goods ids, names, price and picture path. All
 * fields are strings stored as given, with no checks.
 */
package com.selledex.shopc.application.my.mycollection.pojo;

/**
 * 收藏的商品
 */
public class MyCollectionGoodsItemBean {

    private String shopId;
    private String goodsId;
    private String goodsName;
    private String shopName;
    /**
     * The price is kept as a string, so it shows exactly as supplied; any arithmetic needs an
     * explicit parse first.
     */
    private String goodsPrice;
    /**
     * The path is stored as given; nothing in this class turns it into a full address.
     */
    private String goodsPicPath;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPicPath() {
        return goodsPicPath;
    }

    public void setGoodsPicPath(String goodsPicPath) {
        this.goodsPicPath = goodsPicPath;
    }
}
