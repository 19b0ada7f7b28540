/*
 * Holds one shop in a search result: its id, name, distribution mode, separation and goods count.
 * It also holds a list of that shop's goods as nested B2CGoodsParamListBean items. Both the outer
 * and the nested class are plain mutable beans with no logic.
 */
package com.selledex.shopc.application.kind.pojo;

import java.util.List;

/**
 * 搜索结果中的店铺及其商品
 */
public class SearchResultItemBean {
    private String shopId;
    private String shopName;
    private int distributionMode;
    /**
     * separation and distributionMode are ints that read 0 until set.
     */
    private int separation;
    /**
     * goodsCount is stored separately from the goods list, so it need not equal
     * B2CGoodsParamList.size(), and nothing here keeps the two in step.
     */
    private int goodsCount;
    /**
     * The goods list stays null until set.
     */
    private List<B2CGoodsParamListBean> B2CGoodsParamList;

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

    public int getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(int distributionMode) {
        this.distributionMode = distributionMode;
    }

    public int getSeparation() {
        return separation;
    }

    public void setSeparation(int separation) {
        this.separation = separation;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<B2CGoodsParamListBean> getB2CGoodsParamList() {
        return B2CGoodsParamList;
    }

    public void setB2CGoodsParamList(List<B2CGoodsParamListBean> B2CGoodsParamList) {
        this.B2CGoodsParamList = B2CGoodsParamList;
    }

    /**
     * Static nested class for one goods entry in a result. Its price is a String, unlike the float
     * price in DetailBean and GoodsBean, so any arithmetic requires parsing it first.
     */
    public static class B2CGoodsParamListBean {
        private String shopId;
        private String goodsId;
        private String goodsName;
        private String price;
        private String picPath;
        /**
         * noMore is a plain boolean stored on each goods item, false until set.
         */
        private boolean noMore;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
