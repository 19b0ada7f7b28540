/*
 * Carries two lists of delivery-time strings, one for today and one for tomorrow, and is
 * Serializable so it can travel through Java serialization. Either list is null until it is set,
 * and each setter keeps the caller's own list rather than a copy.
 */
package com.selledex.shopc.application.my.allorder.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 配送时间
 */
public class DeliveryTimePojo implements Serializable{

    private List<String> todayLogisticsList;
    private List<String> tomorrowLogisticsList;

    public List<String> getTodayLogisticsList() {
        return todayLogisticsList;
    }

    public void setTodayLogisticsList(List<String> todayLogisticsList) {
        this.todayLogisticsList = todayLogisticsList;
    }

    public List<String> getTomorrowLogisticsList() {
        return tomorrowLogisticsList;
    }

    public void setTomorrowLogisticsList(List<String> tomorrowLogisticsList) {
        this.tomorrowLogisticsList = tomorrowLogisticsList;
    }
}
