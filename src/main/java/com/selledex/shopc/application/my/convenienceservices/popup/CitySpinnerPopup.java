/*
 * Shows a dropdown of city names read from a string-array resource; tapping a city closes the
 * popup and reports the name to a CitySelectListener. On any dismissal the host Activity's window
 * alpha is set back to 1.0 and the listener's onDismiss is called, so the caller hears about
 * closing whether or not a city was picked.
 */
package com.selledex.shopc.application.my.convenienceservices.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.contract.CitySelectListener;
import com.selledex.shopc.base.utils.CommonUtils;
import com.lqr.recyclerview.LQRRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CitySpinnerPopup extends PopupWindow {

    public CitySpinnerPopup(final Activity context, final CitySelectListener listener) {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_spinner, null);
        LQRRecyclerView recyclerView = (LQRRecyclerView) contentView.findViewById(R.id.recycler_view);
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList before going
        // to the adapter.
        final String[] stringArray = CommonUtils.getStringArray2(R.array.sd_city_tab);
        List<String> cities = new ArrayList<>(Arrays.asList(stringArray));
        recyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.item_spinner, cities) {
            @Override
            protected void convert(ViewHolder holder, final String city, int position) {
                holder.setText(R.id.item_view, city);
                holder.setOnClickListener(R.id.item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() runs the dismiss listener before returning, so the listener
                        // gets onDismiss first and onCitySelected second.
                        dismiss();
                        listener.onCitySelected(city);
                    }
                });
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with the background drawable below lets a back press or an outside
        // touch close the popup.
        setFocusable(true);

        setAnimationStyle(R.style.scaleAnimation);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A fully transparent ColorDrawable gives the popup a background without drawing anything
        // visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setOnDismissListener(new OnDismissListener() {
            //让背景继续回复
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
                listener.onDismiss();
            }
        });
    }
}
