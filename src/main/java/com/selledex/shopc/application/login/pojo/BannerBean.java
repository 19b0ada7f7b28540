/*
 * Holds one banner advert's picture path, link and name as strings, with plain getters and
 * setters. BannerPojo keeps a list of these. It shares its simple name with the kind package's
 * BannerBean, so imports must pick the right one.
 */
package com.selledex.shopc.application.login.pojo;

public class BannerBean {
    private String picPath;
    private String picLink;
    private String advertName;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicLink() {
        return picLink;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }
}
