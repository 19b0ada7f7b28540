/*
 * Callback that receives a Baidu POI search result (the search point, keyword and matching places)
 * or a cancellation.
 */
package com.selledex.shopc.base.callback;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface PoiSearchListener {
    void onSearched(LatLng point, String key, List<PoiInfo> list);
    void onCancel();
}
