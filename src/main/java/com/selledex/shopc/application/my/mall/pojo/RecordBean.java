/*
 * Holder for one redemption record: picture, name, status, points spent and creation date, with
 * getters and setters only.
 */
package com.selledex.shopc.application.my.mall.pojo;

/**
 * 兑换记录
 */
public class RecordBean {

	private String goodsPic;
	private String goodsName;
	/**
	 * Status is free text; no set of allowed values is enforced here.
	 */
	private String status;
	private int integral;
	/**
	 * The date is a plain string and is never parsed in this class.
	 */
	private String createDate;

	public String getGoodsPic() {
		return goodsPic;
	}

	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
