/*
 * One mobile data package item: id, two names, an advised price and a number choice, all as text,
 * plus a select flag for the list. The flag is UI state stored on the item itself, so a screen
 * that marks one choice must clear the others, as BroadbandFragment does for its own items.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 流量商品
 */
public class MobileTrafficBean {

	private String itemId;
	private String itemName;
	private String faceName;
	private String advicePrice;
	private String numberChoice;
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

	public String getFaceName() {
		return faceName;
	}

	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}

	public String getAdvicePrice() {
		return advicePrice;
	}

	public void setAdvicePrice(String advicePrice) {
		this.advicePrice = advicePrice;
	}

	public String getNumberChoice() {
		return numberChoice;
	}

	public void setNumberChoice(String numberChoice) {
		this.numberChoice = numberChoice;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
