/*
 * Query parameters for the recharge record list: order type, the customer's phone, the recharged
 * number, an amount, a date range and an order code, all as strings. Unset fields stay null.
 * Nothing here checks the order or format of searchDateBegin and searchDateEnd.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

/**
 * 充值记录查询参数
 */
public class RechargeRecordParamBean {

	private String orderType;
	private String customerPhone;
	/**
	 * Same field name as in CreatOrderParamBean, where it carries the number being recharged.
	 */
	private String mobileNo;
	private String rechargeAmount;
	private String searchDateBegin;
	private String searchDateEnd;
	/**
	 * A string here, unlike the int orderCode in OrderItemBean.
	 */
	private String orderCode;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getSearchDateBegin() {
		return searchDateBegin;
	}

	public void setSearchDateBegin(String searchDateBegin) {
		this.searchDateBegin = searchDateBegin;
	}

	public String getSearchDateEnd() {
		return searchDateEnd;
	}

	public void setSearchDateEnd(String searchDateEnd) {
		this.searchDateEnd = searchDateEnd;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
}
