/*
 * Parameters for creating a recharge order: the chosen item, the target mobile number and four
 * amounts, all kept as strings. Nothing here relates acturalAmount, saleAmount, rechargeAmount and
 * orderAmount to each other. Callers fill each one, and any field left unset stays null.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 创建充值订单参数
 */
public class CreatOrderParamBean {

	private String acturalAmount;
	private String itemId;
	private String itemName;
	/**
	 * The number being recharged. RechargeRecordParamBean uses the same field name when querying
	 * records.
	 */
	private String mobileNo;
	private String saleAmount;
	private String rechargeAmount;
	private String orderAmount;

	public String getActuralAmount() {
		return acturalAmount;
	}

	public void setActuralAmount(String acturalAmount) {
		this.acturalAmount = acturalAmount;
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

	public String getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(String saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
}
