// Stands in for the Baidu Location SDK's com.baidu.location.LocationClient (a device): once started it reports,
// on the main looper, the position set by the system properties shopc.lat / shopc.lng; without them, the first
// place of the city in shopc.city (from the stand-in's place list); without that either, the app's own default
// point (36.712059, 119.192034, in 潍坊市). The address is that of the nearest listed place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.Places;
import com.baidu.mapapi.model.LatLng;

public class LocationClient {

    private LocationClientOption option;
    private BDAbstractLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation();
        LatLng point = Places.deviceLocation();
        location.latitude = point.latitude;
        location.longitude = point.longitude;
        JSONObject nearest = Places.nearest(point);
        // The address is filled even with setIsNeedAddress(false), whereas the SDK then gives
        // none.
        location.addrStr = nearest.getString("province") + nearest.getString("city") + nearest.getString("address");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
