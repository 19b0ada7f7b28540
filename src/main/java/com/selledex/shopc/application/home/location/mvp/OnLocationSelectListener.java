/*
 * Receives a chosen map point and its display name from the location list adapters.
 */
package com.selledex.shopc.application.home.location.mvp;

import com.baidu.mapapi.model.LatLng;

public interface OnLocationSelectListener {
    void onLocationSelect(LatLng latLng, String name);
}
