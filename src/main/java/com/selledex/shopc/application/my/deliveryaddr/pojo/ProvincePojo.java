/*
 * Holds one province's name, its city list and a selected index; unlike AreaPojo's list, the city
 * list stays null until setCity is called, and the index defaults to zero.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

import java.util.List;

public class ProvincePojo {
    
    private String name;
    
    private int selectedPosition;
    
    private List<CityPojo> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityPojo> getCity() {
        return city;
    }

    public void setCity(List<CityPojo> city) {
        this.city = city;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
