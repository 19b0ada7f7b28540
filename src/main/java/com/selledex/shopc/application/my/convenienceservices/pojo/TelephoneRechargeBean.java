/*
 * Holds one phone-recharge product row as plain string fields, plus a selection flag that starts
 * false. Every getter and setter stores and returns its value unchanged, with no checking or
 * conversion. Prices and amounts therefore stay as the text they were set with, and any numeric
 * parsing happens in callers.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

public class TelephoneRechargeBean {

	private String advicePrice;
	private String city;
	private String inPrice;
	private String itemId;
	private String itemName;
	private String mobileNo;
	private String numberChoice;
	private String operator;
	private String province;
	private String rechargeAmount;
	private String reverseFlag;
	/**
	 * Selection state kept apart from the product data; it starts false for each new instance and
	 * changes only through setSelect.
	 */
	private boolean isSelect=false;

	public String getAdvicePrice() {
		return advicePrice;
	}

	public void setAdvicePrice(String advicePrice) {
		this.advicePrice = advicePrice;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getInPrice() {
		return inPrice;
	}

	public void setInPrice(String inPrice) {
		this.inPrice = inPrice;
	}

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

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getNumberChoice() {
		return numberChoice;
	}

	public void setNumberChoice(String numberChoice) {
		this.numberChoice = numberChoice;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getReverseFlag() {
		return reverseFlag;
	}

	public void setReverseFlag(String reverseFlag) {
		this.reverseFlag = reverseFlag;
	}
	/**
	 * Reads the same flag that setSelect writes; no other method in this class touches it.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

}
