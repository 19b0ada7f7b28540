/*
 * Holds the sign-in streak count and a list of reward configs, each config carrying only a points
 * value.
 */
package com.selledex.shopc.application.my.mall.pojo;

import java.util.List;

/**
 * 签到礼包
 */
public class SignPojo {

	private int continue_days;
	private List<ConfigBean> config;

	public int getContinue_days() {
		return continue_days;
	}

	public void setContinue_days(int continue_days) {
		this.continue_days = continue_days;
	}

	public List<ConfigBean> getConfig() {
		return config;
	}

	public void setConfig(List<ConfigBean> config) {
		this.config = config;
	}

	/**
	 * Static nested class, so a ConfigBean can be created without a SignPojo instance.
	 */
	public static class ConfigBean {

		private int integral;

		public int getIntegral() {
			return integral;
		}

		public void setIntegral(int integral) {
			this.integral = integral;
		}
	}
}
