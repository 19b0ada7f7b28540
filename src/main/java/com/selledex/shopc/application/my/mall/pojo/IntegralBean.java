/*
 * Holder for one points entry: type, related order id, points and date, with getters and setters
 * only.
 */
package com.selledex.shopc.application.my.mall.pojo;

/**
 * 积分明细
 */
public class IntegralBean {

	private String integralType;
	private String orderId;
	/**
	 * A primitive int, so an entry whose points are never set reads 0, not null.
	 */
	private int integral;
	private String integralDate;

	public String getIntegralType() {
		return integralType;
	}

	public void setIntegralType(String integralType) {
		this.integralType = integralType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getIntegralDate() {
		return integralDate;
	}

	public void setIntegralDate(String integralDate) {
		this.integralDate = integralDate;
	}
}
