/*
 * One fixed-line, broadband or fuel-card item. BroadbandFragment reads its name to derive
 * acturalAmount before ordering, and uses the select flag to mark the single chosen item in its
 * grid.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 固话宽带、加油卡商品
 */
public class FixedlineBroadbandBean {

	private String itemId;
	private String itemName;
	private String acturalAmount;
	private boolean select;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getActuralAmount() {
		return acturalAmount;
	}

	public void setActuralAmount(String acturalAmount) {
		this.acturalAmount = acturalAmount;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
