/*
 * Lists OpendCityBean entries by city name and reports taps to an IndexListener as the tapped
 * row's position, leaving the lookup of the bean to the caller.
 */
package com.selledex.shopc.application.my.deliveryaddr.a;

import android.content.Context;
import android.view.View;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.deliveryaddr.pojo.OpendCityBean;
import com.selledex.shopc.base.callback.IndexListener;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.List;

public class OpendCityAdapter extends a_2<OpendCityBean> {
    private IndexListener listener;
    
    public OpendCityAdapter(Context context, int viewId, List<OpendCityBean> data) {
        super(context, viewId, data);
    }
    
    @Override
    protected void a(c holder, OpendCityBean bean, final int position) {
        if (bean != null) {
            holder.a(R.id.tv_opened_city_name, bean.getCityName());
            // The click handler is set on the same view id that shows the name, so only taps on
            // the name are reported; a null listener makes the tap a no-op.
            holder.a(R.id.tv_opened_city_name, new View.OnClickListener() {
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
