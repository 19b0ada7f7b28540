/*
 * Sends signed POST requests through one shared ApiClient. Callers first add fields with putParam.
 * postRequest or postUrl then merges in common fields (app key, timestamp, MD5 sign, device,
 * token, location and area values from preferences) and hands the whole map to HttpRequest. The
 * map is then cleared. Because the map is shared, the fields from separate putParam calls belong
 * to whichever post runs next.
 */
package com.selledex.shopc.base.manager;

import com.selledex.shopc.base.callback.ResultListener;
import com.selledex.shopc.base.utils.DeviceUtils;
import com.selledex.shopc.base.utils.MiscUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求方法类
 */
public class ApiClient {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ApiClient instance;
    String signSecret = "YOUR_SIGN_SECRET";
    String appKey = "YOUR_APP_KEY";
    /**
     * Holds the pending request fields. putParam and addCommonParams fill it, and the post methods
     * empty it.
     */
    private Map<String, String> params = new HashMap();

    private ApiClient() {
    }

    /**
     * 单例模式
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * post请求参数添加
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * 清除请求参数
     */
    public void clearParams() {
        params.clear();
    }

    /**
     * post请求
     */
    public void postRequest(Object tag, String url, ResultListener listener) {
        addCommonParams();
        new HttpRequest().execute(tag, HttpMethod.POST, url, params, listener);
        // The map is cleared as soon as execute returns, so the next request begins empty.
        clearParams();
    }

    /**
     * post请求，使用默认tag
     */
    public void postUrl(String url, ResultListener listener) {
        addCommonParams();
        new HttpRequest().execute("tag", HttpMethod.POST, url, params, listener);
        clearParams();
    }

    /**
     * 添加请求公共参数
     */
    private void addCommonParams() {
        String timestamp = "" + TimeUtils.currentTimeMillis();
        params.put("app_key", appKey);
        params.put("timestamp", timestamp);
        // The sign is the uppercase MD5 of the secret, app key, secret, timestamp and secret
        // joined in that order, so it changes with every timestamp.
        String sign = MiscUtils.md5(signSecret + appKey + signSecret + timestamp + signSecret).toUpperCase();
        params.put("sign", sign);
        params.put("appVersion", "" + 1011113);
        params.put("imei", DeviceUtils.getImei());
        params.put("token", PreferenceUtils.getString3("access_token",""));
        // Fallback coordinates are used when no location is stored. The longitude key is read as
        // "lontitude".
        params.put("latitude", PreferenceUtils.getString3("latitude","36.712059"));
        params.put("longitude", PreferenceUtils.getString3("lontitude","119.192034"));
        params.put("cityId", PreferenceUtils.getString3("city_code",""));
        params.put("cityName", PreferenceUtils.getString3("city_name",""));
        params.put("areaCode", PreferenceUtils.getString3("area_code",""));
        params.put("areaName", PreferenceUtils.getString3("area_name",""));
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        com.lzy.a.a_2.a().j();
    }

    /**
     * 取消指定请求
     */
    public void cancel(Object tag) {
        com.lzy.a.a_2.a().a(tag);
    }
}
