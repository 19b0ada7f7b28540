/*
 * Wraps Baidu location, reverse geocoding and POI search behind callbacks, all of them
 * asynchronous. requestLocation chains a single fix from requestLocationBrief into
 * reverseGeocodeForLocation, which writes the place into preferences through saveLocation before
 * reporting. Every request creates its own client, GeoCoder or PoiSearch and stops or destroys it
 * inside its first result callback, so one call yields one answer. geocode turns any failed
 * reverse-geocode result into null, and the public methods check only for that null.
 */
package com.selledex.shopc.base.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.callback.ConfirmListener;
import com.selledex.shopc.base.callback.LocationListener;
import com.selledex.shopc.base.callback.PoiListListener;
import com.selledex.shopc.base.callback.PoiSearchListener;

import java.util.List;

/**
 * 定位、逆地理编码和地点检索（百度地图），定位结果写入首选项
 */
public class LocationUtils {

    private static LocationUtils instance;

    /**
     * Created on the first call; the instance holds no state and serves only as an access point.
     */
    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * 定位并逆地理编码，保存当前位置
     */
    public void requestLocation(final LocationListener listener) {
        // The address handed on is the reverse-geocoded address (the key argument), not the fix's
        // own address string. A failure at either step ends in onCancel.
        requestLocationBrief(new LocationListener() {
            @Override
            public void onLocated(final Double latitude, final Double longitude, String address) {
                reverseGeocodeForLocation(new LatLng(latitude, longitude), new PoiSearchListener() {
                    @Override
                    public void onSearched(LatLng point, String key, List<PoiInfo> list) {
                        listener.onLocated(latitude, longitude, key);
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * 只定位，不保存
     */
    public void requestLocationBrief(final LocationListener listener) {
        // A new client per call; it is stopped in its first callback, so at most one fix is
        // delivered.
        final LocationClient client = new LocationClient(App.getInstance().getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Asks for Baidu BD-09 latitude/longitude; setIsNeedAddress fills getAddrStr on the fix.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // Only GPS and network fixes count; a null location or any other location type
                // goes to onCancel.
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    listener.onLocated(location.getLatitude(), location.getLongitude(), location.getAddrStr());
                } else {
                    listener.onCancel();
                }
            }
        });
        client.start();
    }

    /**
     * 逆地理编码，返回地址和周边地点
     */
    public void reverseGeocode(final LatLng latLng, final PoiSearchListener listener) {
        geocode(latLng, new GeocodeCallback() {
            @Override
            public void onResult(ReverseGeoCodeResult result) {
                // Nothing is saved here; this only reports the address and the nearby POIs.
                if (result == null) {
                    listener.onCancel();
                } else {
                    listener.onSearched(latLng, result.getAddress(), result.getPoiList());
                }
            }
        });
    }

    /**
     * 逆地理编码并把该位置保存为当前位置（地点名取最近的地点）
     */
    public void reverseGeocodeForLocation(final LatLng latLng, final PoiSearchListener listener) {
        geocode(latLng, new GeocodeCallback() {
            @Override
            public void onResult(ReverseGeoCodeResult result) {
                if (result == null) {
                    listener.onCancel();
                } else {
                    List<PoiInfo> poiList = result.getPoiList();
                    // The site name is the first POI's name when the list has entries, otherwise
                    // the full address; e.g. an empty POI list saves the address as site_name.
                    String site = poiList != null && poiList.size() > 0 ? poiList.get(0).name : result.getAddress();
                    saveLocation(latLng, result, site);
                    listener.onSearched(latLng, result.getAddress(), poiList);
                }
            }
        });
    }

    /**
     * 逆地理编码并把所选地点保存为当前位置
     */
    public void reverseGeocodeWithSite(final LatLng latLng, final String name, final ConfirmListener listener) {
        geocode(latLng, new GeocodeCallback() {
            @Override
            public void onResult(ReverseGeoCodeResult result) {
                // Only a successful result saves the chosen name and calls onConfirm; on failure
                // nothing is saved and the listener is not called.
                if (result != null) {
                    saveLocation(latLng, result, name);
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * 在城市内按关键字检索地点
     */
    public void searchPoi(String city, String key, final PoiListListener listener) {
        final PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Destroyed before dispatching, so the search object is released before the
                // listener runs.
                poiSearch.destroy();
                // Success needs a result, NO_ERROR and a non-null POI list; anything else ends in
                // onCancel.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null) {
                    listener.onPoiList(result.getAllPoi());
                } else {
                    listener.onCancel();
                }
            }
        });
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key));
    }

    private interface GeocodeCallback {
        /**
         * 失败时result为null
         */
        void onResult(ReverseGeoCodeResult result);
    }

    private void geocode(LatLng latLng, final GeocodeCallback callback) {
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse requests are issued here, so the forward-geocode callback stays empty.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed first, so the GeoCoder is released before callers run.
                geoCoder.destroy();
                callback.onResult(result != null && result.error == SearchResult.ERRORNO.NO_ERROR ? result : null);
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void saveLocation(LatLng latLng, ReverseGeoCodeResult result, String site) {
        ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
        // Coordinates and codes are stored as strings, e.g. latitude 30.5 becomes "30.5"; all
        // eight keys are written together, so the saved location stays consistent.
        PreferenceUtils.putString2("latitude", "" + latLng.latitude);
        PreferenceUtils.putString2("lontitude", "" + latLng.longitude);
        PreferenceUtils.putString2("province_name", address.province);
        PreferenceUtils.putString2("city_name", address.city);
        PreferenceUtils.putString2("city_code", "" + result.getCityCode());
        PreferenceUtils.putString2("area_code", "" + result.getAdcode());
        PreferenceUtils.putString2("area_name", address.district);
        PreferenceUtils.putString2("site_name", site);
    }
}
