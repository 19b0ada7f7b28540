/*
 * One order status entry: a name, a date string, an int code and a description. The code is a
 * primitive and reads 0 when unset, while the three text fields stay null.
 */
package com.selledex.shopc.application.my.allorder.pojo;

/**
 * 订单状态
 */
public class OrderStatusBean {

    private String statusName;
    private String statusDate;
    private int statusCode;
    private String statusDesc;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
