/*
 * Binds nearby places from a map search into a list that shows only each place's name. A tap on a
 * row's item layout forwards the place's own LatLng and name to the listener.
 */
package com.selledex.shopc.application.home.location.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.mvp.OnLocationSelectListener;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class NearPoiAdapter extends a_2<PoiInfo> {

    OnLocationSelectListener listener;

    public NearPoiAdapter(Context context, int layoutId, List<PoiInfo> datas, OnLocationSelectListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final PoiInfo poiInfo, int position) {
        holder.a(R.id.near_tv, poiInfo.name);
        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the place has no location, null is passed on; LocPresenter.selectLocation,
                // reached through LocActivity, does nothing for a null LatLng.
                listener.onLocationSelect(poiInfo.location, poiInfo.name);
            }
        });
    }
}
