/*
 * Holds a list of recharge records. Each RecordBean carries a date, two amounts and a mobile
 * number as strings. It also has a monthTitle flag and an int month, which are set separately from
 * those record fields.
 */
package com.selledex.shopc.application.my.convenienceservices.pojo;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordBean {

	private List<RecordBean> data;

	public List<RecordBean> getData() {
		return data;
	}

	public void setData(List<RecordBean> data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created without an enclosing RechargeRecordBean instance.
	 */
	public static class RecordBean {

		private String buyDate;
		private String acturalAmount;
		private String rechargeAmount;
		private String mobileNo;
		/**
		 * monthTitle and month default to false and 0. Their setters do not touch the record
		 * fields.
		 */
		private boolean monthTitle;
		private int month;

		public String getBuyDate() {
			return buyDate;
		}

		public void setBuyDate(String buyDate) {
			this.buyDate = buyDate;
		}

		public String getActuralAmount() {
			return acturalAmount;
		}

		public void setActuralAmount(String acturalAmount) {
			this.acturalAmount = acturalAmount;
		}

		public String getRechargeAmount() {
			return rechargeAmount;
		}

		public void setRechargeAmount(String rechargeAmount) {
			this.rechargeAmount = rechargeAmount;
		}

		public String getMobileNo() {
			return mobileNo;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		public boolean isMonthTitle() {
			return monthTitle;
		}

		public void setMonthTitle(boolean monthTitle) {
			this.monthTitle = monthTitle;
		}

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}
	}
}
