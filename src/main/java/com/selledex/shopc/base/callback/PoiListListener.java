/*
 * Callback that receives a list of Baidu map points of interest, or a cancellation.
 */
package com.selledex.shopc.base.callback;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface PoiListListener {
    void onPoiList(List<PoiInfo> list);
    void onCancel();
}
