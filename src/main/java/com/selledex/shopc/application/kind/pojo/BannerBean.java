/*
 * Holds one picture path for a banner, with a plain getter and setter.
 */
package com.selledex.shopc.application.kind.pojo;

/**
 * 分类页Banner
 */
public class BannerBean {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
