/*
 * Binds keyword search results into rows of name and address. A tap on a row's item layout reports
 * the place's name, address and coordinates as plain values through this adapter's own
 * OnPoiClickListener callback.
 */
package com.selledex.shopc.application.home.location.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selledex.shopc.R;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class SearchAdapter extends a_2<PoiInfo> {

    OnPoiClickListener listener;

    public SearchAdapter(Context context, int layoutId, List<PoiInfo> datas, OnPoiClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final PoiInfo poi, int position) {
        holder.a(R.id.name_tv, poi.name);
        holder.a(R.id.address_tv, poi.address);
        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The place's location object is read on the click, so a result without a location
                // is not reported.
                if (poi.location == null) {
                    return;
                }
                // The coordinates are unpacked into two doubles so the receiver can store them
                // without keeping the LatLng.
                listener.onPoiClick(poi.name, poi.address, poi.location.latitude, poi.location.longitude);
            }
        });
    }

    /**
     * Implemented by LocSeekActivity, which saves each reported place to history before selecting
     * it.
     */
    public interface OnPoiClickListener {
        void onPoiClick(String name, String address, double latitude, double longitude);
    }
}
