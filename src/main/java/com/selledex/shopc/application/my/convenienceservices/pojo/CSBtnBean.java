/*
 * A convenience service button made of an int id, a display name and an int icon value. Both ints
 * default to 0.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 便民服务按钮
 */
public class CSBtnBean {

	private int id;
	private String name;
	private int icon;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
