/*
 * Holds a shop's detail data: id, name, address, picture, phone, coordinates, logistics type,
 * follow state, opening and closing times, a float logistics start limit, and a nested
 * ShopEvaluateBean with three scores. It is a mutable bean with only getters and setters. No field
 * is validated or converted.
 */
package com.selledex.shopc.application.detail.shop.pojo;

/**
 * 店铺详情
 */
public class ShopDetailBean {

    private String id;
    private String shopName;
    private String address;
    private String shopPicPath;
    private String mobilePhone;
    /**
     * Latitude and longitude are strings, not numbers. Parsing them with Double.parseDouble throws
     * NullPointerException when they are unset and NumberFormatException on non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * logisticsType and isFollow are strings stored exactly as set, and their values are not
     * interpreted anywhere in this class.
     */
    private String logisticsType;
    private String isFollow;
    /**
     * opening and closing are kept as raw strings, so no time parsing or open-now check is done
     * here.
     */
    private String opening;
    private String closing;
    /**
     * logisticsStartLimit is a float that reads 0.0 until set.
     */
    private float logisticsStartLimit;
    /**
     * shopEvaluate stays null until set, so reading its scores needs a null check first.
     */
    private ShopEvaluateBean shopEvaluate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopPicPath() {
        return shopPicPath;
    }

    public void setShopPicPath(String shopPicPath) {
        this.shopPicPath = shopPicPath;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public float getLogisticsStartLimit() {
        return logisticsStartLimit;
    }

    public void setLogisticsStartLimit(float logisticsStartLimit) {
        this.logisticsStartLimit = logisticsStartLimit;
    }

    public ShopEvaluateBean getShopEvaluate() {
        return shopEvaluate;
    }

    public void setShopEvaluate(ShopEvaluateBean shopEvaluate) {
        this.shopEvaluate = shopEvaluate;
    }
    /**
     * Holds the shop's scores as strings, unlike the double goodsPoint in DetailBean and the int
     * in EvaluateBean, so comparing or averaging them requires parsing first.
     */
    public static class ShopEvaluateBean {

        private String shopPoint;
        private String goodsPoint;
        private String servicePoint;

        public String getShopPoint() {
            return shopPoint;
        }

        public void setShopPoint(String shopPoint) {
            this.shopPoint = shopPoint;
        }

        public String getGoodsPoint() {
            return goodsPoint;
        }

        public void setGoodsPoint(String goodsPoint) {
            this.goodsPoint = goodsPoint;
        }

        public String getServicePoint() {
            return servicePoint;
        }

        public void setServicePoint(String servicePoint) {
            this.servicePoint = servicePoint;
        }
    }
}
