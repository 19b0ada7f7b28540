// Part of the Baidu Map SDK stand-in (not a class of the SDK): the small place list (places.json beside this
// file) that the geocoder, the place search and the location client answer from, in place of Baidu's servers.
package com.baidu.mapapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Places {

    /** One place: name, address, province, city, cityCode, district, adcode, lat, lng. */
    private static List<JSONObject> places;

    public static synchronized List<JSONObject> all() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                places = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8), JSONObject.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return places;
    }

    /** The places sorted by distance from the point, nearest first. */
    public static List<JSONObject> byDistance(final LatLng point) {
        List<JSONObject> sorted = new ArrayList<>(all());
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(distance(point, a), distance(point, b));
            }
        });
        return sorted;
    }

    /** The device position the settings give: shopc.lat/shopc.lng, else the first place of shopc.city, else the default. */
    public static LatLng deviceLocation() {
        String lat = System.getProperty("shopc.lat");
        String lng = System.getProperty("shopc.lng");
        if (lat != null && lng != null) {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        String city = System.getProperty("shopc.city");
        for (JSONObject place : all()) {
            if (Places.sameCity(place.getString("city"), city)) {
                return new LatLng(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
            }
        }
        return new LatLng(36.712059, 119.192034);
    }

    public static JSONObject nearest(LatLng point) {
        return byDistance(point).get(0);
    }

    /** Same city, ignoring a trailing 市 on either side. */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    public static PoiInfo poi(JSONObject place) {
        PoiInfo poi = new PoiInfo();
        poi.name = place.getString("name");
        poi.address = place.getString("address");
        poi.location = new LatLng(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
        return poi;
    }

    private static double distance(LatLng p, JSONObject place) {
        double dLat = p.latitude - place.getDoubleValue("lat");
        double dLng = (p.longitude - place.getDoubleValue("lng")) * Math.cos(Math.toRadians(p.latitude));
        return dLat * dLat + dLng * dLng;
    }
}
