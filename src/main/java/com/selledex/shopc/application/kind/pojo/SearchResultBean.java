/*
 * Wraps one list of SearchResultItemBean entries as its data field, with only a getter and setter.
 */
package com.selledex.shopc.application.kind.pojo;

import java.util.List;

/**
 * 搜索结果（店铺列表）
 */
public class SearchResultBean {
    private List<SearchResultItemBean> data;

    public List<SearchResultItemBean> getData() {
        return data;
    }

    public void setData(List<SearchResultItemBean> data) {
        this.data = data;
    }
}
