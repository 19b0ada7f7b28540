// Stands in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap: keeps the map's status (centre, zoom, type,
// my-location layer) and tells the status listener of each change on the main looper, as the SDK does once
// the map has moved.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.Places;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) {
        this.view = view;
        status = new MapStatus(Places.deviceLocation(), 12f);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps at once, as setMapStatus does, whereas the SDK animates the move over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus start = status;
        final MapStatus end = update.applyTo(status);
        status = end;
        view.render(end);
        final OnMapStatusChangeListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onMapStatusChangeStart(start);
                    l.onMapStatusChange(end);
                    l.onMapStatusChangeFinish(end);
                }
            });
        }
    }
}
