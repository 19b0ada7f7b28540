/*
 * One page of redemption records with its page number; data is null until set, so check it before
 * iterating.
 */
package com.selledex.shopc.application.my.mall.pojo;

import java.util.List;

/**
 * 兑换记录分页
 */
public class RecordPojo {

	private List<RecordBean> data;
	private int pageNo;

	public List<RecordBean> getData() {
		return data;
	}

	public void setData(List<RecordBean> data) {
		this.data = data;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
}
