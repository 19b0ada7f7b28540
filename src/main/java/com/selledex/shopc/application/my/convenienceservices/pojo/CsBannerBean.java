/*
 * One convenience service banner, holding only the picture path to load.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 便民服务广告
 */
public class CsBannerBean {

	private String picPath;

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
}
