// Stands in for the Baidu Location SDK's com.baidu.location.BDLocation: one position fix with its address.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    String addrStr;

    public int getLocType() {
        // Fixed in this stub; the Baidu SDK reports the fix's actual type.
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
