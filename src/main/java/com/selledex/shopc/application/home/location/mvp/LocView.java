/*
 * Callbacks that LocPresenter uses to update the location picker screen, implemented by
 * LocActivity on top of the base PageView methods.
 */
package com.selledex.shopc.application.home.location.mvp;

import com.baidu.mapapi.model.LatLng;
import com.selledex.shopc.base.mvp.PageView;

public interface LocView extends PageView {

    void showLocation(LatLng latLng, String address);

    void showPoiList();

    void showAddressList();

    void showAddressEmpty();

    void hidePoiList();

    void resetLocation();

    void finishWithResult();
}
