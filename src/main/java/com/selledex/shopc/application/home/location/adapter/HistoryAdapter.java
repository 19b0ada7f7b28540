/*
 * Binds locally stored past picks (LocPojo rows) into a list showing name and address. A tap on a
 * row's item layout reports that entry's coordinates and name to the OnLocationSelectListener
 * supplied at construction.
 */
package com.selledex.shopc.application.home.location.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.mvp.OnLocationSelectListener;
import com.selledex.shopc.application.home.location.pojo.LocPojo;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class HistoryAdapter extends a_2<LocPojo> {

    OnLocationSelectListener listener;

    public HistoryAdapter(Context context, int layoutId, List<LocPojo> datas, OnLocationSelectListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final LocPojo pojo, int position) {
        holder.a(R.id.name_tv, pojo.getName());
        holder.a(R.id.address_tv, pojo.getAddress());
        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are already stored as doubles here, so no parsing is needed, unlike
                // the string coordinates in the address list.
                LatLng ll = new LatLng(pojo.getLatitude(), pojo.getLongitude());
                listener.onLocationSelect(ll, pojo.getName());
            }
        });
    }
}
