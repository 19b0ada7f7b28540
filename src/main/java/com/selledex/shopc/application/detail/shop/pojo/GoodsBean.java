/*
 * Holds one goods entry in a shop's listing: ids, name, picture, a float price, a count, a market
 * list, a category string and a group index. GoodsCateBean groups these under a category name. It
 * covers part of DetailBean's fields but is not Serializable.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.util.List;

/**
 * 店铺商品
 */
public class GoodsBean {

    private String shopId;
    private String goodsId;
    private String goodsName;
    private String picPath;
    /**
     * Price and counts read 0 until set.
     */
    private float price;
    private int counts;
    private List<MarketBean> marketList;
    /**
     * category is a plain stored string, and nothing in this class ties it to the GoodsCateBean
     * that holds this item.
     */
    private String category;
    /**
     * groupIndex defaults to 0, the same value the first group has, so an item whose index was
     * never set reads as belonging to the first group.
     */
    private int groupIndex;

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

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<MarketBean> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<MarketBean> marketList) {
        this.marketList = marketList;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}
