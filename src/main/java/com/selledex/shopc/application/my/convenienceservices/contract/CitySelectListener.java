/*
 * Callback from the city dropdown: the chosen city name, and dismissal.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

public interface CitySelectListener {
    void onCitySelected(String city);

    void onDismiss();
}
