/*
 * Binds saved delivery addresses into a list. When a row's item layout is tapped, it turns that
 * address's stored coordinate strings into a LatLng and passes it, with the location name, to the
 * OnLocationSelectListener given at construction.
 */
package com.selledex.shopc.application.home.location.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.selledex.shopc.R;
import com.selledex.shopc.application.home.location.mvp.OnLocationSelectListener;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class AddressAdapter extends a_2<AddressBean> {

    OnLocationSelectListener listener;

    public AddressAdapter(Context context, int layoutId, List<AddressBean> datas, OnLocationSelectListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void a(c holder, final AddressBean address, int position) {
        holder.a(R.id.name_tv, address.getConsigneeName());
        holder.a(R.id.phone_tv, address.getPhone());
        // The three address parts are joined with no separator, so a null part shows as the text
        // null.
        holder.a(R.id.address_tv, address.getCityName() + address.getLocationName() + address.getAddress());
        holder.a(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String latHis = address.getLatitude();
                String lonHis = address.getLongitude();
                // Both strings must parse as doubles; Double.parseDouble throws on null or
                // non-numeric text, and then the listener is not called.
                LatLng ll = new LatLng(Double.parseDouble(latHis), Double.parseDouble(lonHis));
                listener.onLocationSelect(ll, address.getLocationName());
            }
        });
    }
}
