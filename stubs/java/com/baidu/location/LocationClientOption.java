// Stands in for the Baidu Location SDK's com.baidu.location.LocationClientOption: the stand-in always answers in
// the place list's coordinates (bd09ll) and with an address.
package com.baidu.location;

public class LocationClientOption {

    String coorType;
    boolean isNeedAddress;

    /**
     * The type is kept but never applied; the SDK answers in it.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
