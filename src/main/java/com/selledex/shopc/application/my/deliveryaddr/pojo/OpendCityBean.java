/*
 * Holder for an opened city's name, code and coordinates, each with a getter and setter and no
 * checks.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

/**
 * 已开通城市；经纬度是字符串，原样放进结果的 extras
 */
public class OpendCityBean {

    private String cityName;
    private String cityCode;
    /**
     * Longitude and latitude are text with no range or format check, so any string, or null, is
     * stored as given.
     */
    private String longitude;
    private String latitude;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
