/*
 * Binds delivery time slots to radio buttons and reports the slot a user checks to an
 * OnTimeSelectListener; the listener, such as the one in DeliveryTimePopup, owns the selection
 * flags and the refresh, so this adapter only mirrors each bean's isSelected.
 */
package com.selledex.shopc.application.my.allorder.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimeBean;
import com.zhy.a.b.a.c;
import com.zhy.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimeAdapter extends a_2<DeliveryTimeBean> {
    List<DeliveryTimeBean> items = new ArrayList<>();
    OnTimeSelectListener listener;

    public DeliveryTimeAdapter(Context context, int layoutId, List<DeliveryTimeBean> datas, OnTimeSelectListener listener) {
        super(context, layoutId, datas);
        items = datas;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, DeliveryTimeBean bean, final int position) {
        RadioButton radioButton = holder.a(R.id.delivery_rb);
        radioButton.setText(bean.getTime());
        // The old listener is detached before setChecked so that restoring a rebound button's
        // state does not fire onTimeSelected with a stale position; it is reattached afterwards
        // for user taps.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(bean.isSelected());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported; unchecking is ignored.
                if (isChecked)
                    listener.onTimeSelected(position);
            }
        });
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(int position);
    }
}
