/*
 * Holds one system parameter as a string key and a string value. Both are plain mutable fields
 * with no checks, so either stays null until it is set.
 */
package com.selledex.shopc.application.my.mall.pojo;

/**
 * 系统参数
 */
public class SystemParamBean {

	private String parameterKey;
	private String parameterValue;

	public String getParameterKey() {
		return parameterKey;
	}

	public void setParameterKey(String parameterKey) {
		this.parameterKey = parameterKey;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}
}
