/*
 * Holds a list of provinces, starting empty rather than null, plus a selected index that defaults
 * to zero and is never checked against the list's size.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

import java.util.ArrayList;
import java.util.List;

public class AreaPojo {
    
    List<ProvincePojo> provice=new ArrayList<>();
    
    private int selectedPosition;

    public List<ProvincePojo> getProvice() {
        return provice;
    }

    public void setProvice(List<ProvincePojo> provice) {
        this.provice = provice;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
