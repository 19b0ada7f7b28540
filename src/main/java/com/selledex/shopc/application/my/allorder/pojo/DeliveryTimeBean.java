/*
 * Holds one delivery time slot: fixed display text plus a selected flag, which is the only field
 * that can change after construction.
 */
package com.selledex.shopc.application.my.allorder.pojo;

/**
 * 配送时间弹窗里的一个时间段
 */
public class DeliveryTimeBean {

    private String time;
    private boolean selected;

    public DeliveryTimeBean(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
