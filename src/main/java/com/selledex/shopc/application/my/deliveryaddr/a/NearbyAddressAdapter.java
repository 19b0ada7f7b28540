/*
 * Shows each PoiInfo result by its name in a list row and reports a tap on the row's container to
 * an IndexListener as the row's position. The listener is read at click time, so it may be set
 * after binding, and taps are ignored while it is null.
 */
package com.selledex.shopc.application.my.deliveryaddr.a;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selledex.shopc.R;
import com.selledex.shopc.base.callback.IndexListener;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class NearbyAddressAdapter extends a_2<PoiInfo> {
    private IndexListener listener;
    
    public NearbyAddressAdapter(Context context, int viewId, List<PoiInfo> data) {
        super(context, viewId, data);
    }
    
    @Override
    protected void a(c holder, PoiInfo poiInfo, final int position) {
        if (poiInfo != null) {
            holder.a(R.id.tv_nearby_address_name, poiInfo.name);
            holder.a(R.id.rl_nearby_address, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIndexSelected(position);
                    }
                }
            });
        }
    }
    
    public void setListener(IndexListener l) {
        this.listener = l;
    }
}
