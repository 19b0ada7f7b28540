// Stands in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder (a server in the SDK): reverse
// geocoding over the stand-in's place list; the answer is the nearest place's address and the places of its
// city, nearest first, delivered on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<JSONObject> near = Places.byDistance(option.location);
        JSONObject nearest = near.get(0);
        List<PoiInfo> pois = new ArrayList<>();
        for (JSONObject place : near) {
            if (Places.sameCity(place.getString("city"), nearest.getString("city")) && pois.size() < 10) {
                pois.add(Places.poi(place));
            }
        }
        result.address = nearest.getString("province") + nearest.getString("city") + nearest.getString("address");
        result.cityCode = nearest.getIntValue("cityCode");
        result.adcode = nearest.getIntValue("adcode");
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.province = nearest.getString("province");
        result.addressDetail.city = nearest.getString("city");
        result.addressDetail.district = nearest.getString("district");
        result.poiList = pois;
        final OnGetGeoCoderResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
