/*
 * Holds one page of system messages, a list of SystemBean, together with the page number it
 * belongs to, which reads 0 until set.
 */
package com.selledex.shopc.application.msg.pojo;

import java.util.List;

/**
 * 系统消息分页
 */
public class SystemPojo {
    private List<SystemBean> data;
    private int pageNo;//当前页码

    public List<SystemBean> getData() {
        return data;
    }

    public void setData(List<SystemBean> data) {
        this.data = data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
