/*
 * Drives the location picker screen. It loads the user's delivery addresses when an access token
 * is stored, and alongside that it reverse-geocodes the last saved coordinates to list nearby
 * places; the loading view is hidden only after both have reported back. The two lists it owns are
 * the same objects the activity's adapters were built on, so the setters replace their contents in
 * place and the view only has to refresh. relocate asks LocationUtils for a fresh fix without
 * touching the loading flags, and selectLocation closes the screen once LocationUtils confirms the
 * chosen point.
 */
package com.selledex.shopc.application.home.location.mvp;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.callback.ConfirmListener;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.callback.LocationListener;
import com.selledex.shopc.base.callback.PoiSearchListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.LocationUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class LocPresenter extends BasePresenter<LocView, LogUploader> {

    /**
     * Completion flags for the two startup loads; each callback sets its own flag and then calls
     * notifyIfReady.
     */
    private boolean addressLoaded, poiLoaded;

    /**
     * Kept as the same list object for the presenter's whole life, because LocActivity's
     * NearPoiAdapter is constructed over the list that getPoiList returns.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    private List<AddressBean> addressList = new ArrayList<>();

    public LocPresenter(LocView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // Delegating to createAddressModel makes the model an AddressModel, which loadAddressList
        // relies on when it casts model.
        return createAddressModel();
    }

    public AddressModel createAddressModel() {
        return new AddressModel();
    }

    public void loadAddressList() {
        String token = PreferenceUtils.getString("access_token", null);
        // With no stored token the request is skipped and the address side counts as finished, so
        // the loading view still hides once nearby places arrive.
        if (TextUtils.isEmpty(token)) {
            addressLoaded = true;
            notifyIfReady();
        } else {
            ((AddressModel) model).loadAddresses(new DataListener<List<AddressBean>>() {
                @Override
                public void onSuccess(List<AddressBean> datas) {
                    if (datas != null && datas.size() > 0) {
                        setAddressList(datas);
                        view.showAddressList();
                    } else {
                        view.showAddressEmpty();
                    }
                    addressLoaded = true;
                    notifyIfReady();
                }

                @Override
                public void onError(String msg) {
                    addressLoaded = true;
                    notifyIfReady();
                    view.showAddressEmpty();
                }

                @Override
                public void onStart() {
                    addressLoaded = true;
                    notifyIfReady();
                    view.showAddressEmpty();
                }
            });
        }
    }

    public void locate() {
        String lat = PreferenceUtils.getString("latitude", "36.712059");
        // The saved coordinates are read as strings with fixed defaults and then parsed; a stored
        // value that is not numeric makes parseDouble throw before any request starts.
        String lon = PreferenceUtils.getString("lontitude", "119.192034");
        Double latitude = Double.parseDouble(lat);
        Double longitude = Double.parseDouble(lon);
        LocationUtils.getInstance().reverseGeocode(new LatLng(latitude, longitude), new PoiSearchListener() {
            @Override
            public void onSearched(LatLng latLng, String address, List<PoiInfo> poiList) {
                if (poiList != null && poiList.size() > 0) {
                    setPoiList(poiList);
                    view.showPoiList();
                } else {
                    view.hidePoiList();
                }
                // The location text is updated even when no places came back.
                view.showLocation(latLng, address);
                poiLoaded = true;
                notifyIfReady();
            }

            @Override
            public void onCancel() {
                poiLoaded = true;
                notifyIfReady();
                view.hidePoiList();
            }
        });
    }

    public void relocate() {
        // Uses a fresh device fix instead of the saved coordinates and leaves the loading flags
        // alone; every path ends in resetLocation, so the relocate label is restored.
        LocationUtils.getInstance().requestLocationBrief(new LocationListener() {
            @Override
            public void onLocated(Double latitude, Double longitude, String cityName) {
                LocationUtils.getInstance().reverseGeocodeForLocation(new LatLng(latitude, longitude), new PoiSearchListener() {
                    @Override
                    public void onSearched(LatLng latLng, String address, List<PoiInfo> poiList) {
                        if (poiList != null && poiList.size() > 0) {
                            setPoiList(poiList);
                            view.showPoiList();
                        } else {
                            view.hidePoiList();
                        }
                        view.showLocation(latLng, address);
                        view.resetLocation();
                    }

                    @Override
                    public void onCancel() {
                        view.resetLocation();
                        view.hidePoiList();
                    }
                });
            }

            @Override
            public void onCancel() {
                view.resetLocation();
            }
        });
    }

    public void selectLocation(LatLng latLng, String name) {
        // A null point is ignored and the screen stays open; otherwise the view closes with a
        // result only after LocationUtils confirms.
        if (latLng != null) {
            LocationUtils.getInstance().reverseGeocodeWithSite(latLng, name, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    view.finishWithResult();
                }
            });
        }
    }

    // Hides the loading view once both the address list and the nearby places have finished.
    private void notifyIfReady() {
        if (addressLoaded && poiLoaded) {
            view.hideLoading();

            // Both flags are cleared so that a later round of both loads can hide the loading view
            // again.
            addressLoaded = false;
            poiLoaded = false;
        }
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        // The contents are copied into the existing list instead of replacing the reference, which
        // keeps the adapter bound to it in step after notifyDataSetChanged.
        this.poiList.clear();
        this.poiList.addAll(poiList);
    }

    public List<AddressBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressBean> addressList) {
        this.addressList.clear();
        this.addressList.addAll(addressList);
    }
}
