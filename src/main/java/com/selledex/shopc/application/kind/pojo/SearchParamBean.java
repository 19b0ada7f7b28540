/*
 * Collects search parameters as plain mutable fields: coordinates, city, area, a second-level
 * category id string, a search text, a distribution mode and a sort flag. Nothing is validated or
 * combined here, and the bean only carries values.
 */
package com.selledex.shopc.application.kind.pojo;

/**
 * 搜索参数
 */
public class SearchParamBean {
    /**
     * Coordinates are strings here, as in ShopDetailBean, so no numeric or range check happens
     * when they are set.
     */
    private String latitude;
    private String longitude;
    private String cityId;
    private String cityName;
    private String areaCode;
    private String areaName;
    /**
     * categoryId2Str is stored as one string, with no splitting or joining done here.
     */
    private String categoryId2Str;
    private String searchName;
    /**
     * distributionMode and sortFlag are ints that read 0 until set, so an unset value looks the
     * same as an explicit 0.
     */
    private int distributionMode;
    private int sortFlag;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCategoryId2Str() {
        return categoryId2Str;
    }

    public void setCategoryId2Str(String categoryId2Str) {
        this.categoryId2Str = categoryId2Str;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(int distributionMode) {
        this.distributionMode = distributionMode;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
