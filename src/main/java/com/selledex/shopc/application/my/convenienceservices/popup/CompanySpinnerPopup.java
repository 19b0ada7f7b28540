/*
 * Shows a dropdown of companies using WegCompanyAdapter; tapping one closes the popup and reports
 * the bean to a CompanySelectListener. The popup owns a private copy of the company list, and
 * setData swaps its contents in place so the adapter, which holds that same list, redraws.
 * Dismissal restores the host Activity's window alpha to 1.0.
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
import com.selledex.shopc.application.my.convenienceservices.adapter.WegCompanyAdapter;
import com.selledex.shopc.application.my.convenienceservices.contract.CompanySelectListener;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanySpinnerPopup extends PopupWindow {

    private WegCompanyAdapter adapter;
    /**
     * Owned by the popup and handed to the adapter once; it is only ever cleared and refilled,
     * never replaced, so the adapter keeps seeing it.
     */
    private List<WegCompanyBean> companies = new ArrayList<>();

    public CompanySpinnerPopup(final Activity activity, List<WegCompanyBean> companies, final CompanySelectListener listener) {
        View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_spinner, null);
        LQRRecyclerView recyclerView = (LQRRecyclerView) contentView.findViewById(R.id.recycler_view);

        // Copies the caller's list rather than keeping it, so later changes to the caller's list
        // do not reach the popup; companies must be non-null here.
        this.companies.addAll(companies);
        adapter = new WegCompanyAdapter(activity, R.layout.item_spinner, this.companies, new WegCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WegCompanyBean bean) {
                dismiss();
                listener.onDismiss();
                // The selection is reported last, after the popup has been dismissed.
                listener.onCompanySelected(bean);
            }
        });
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.scaleAnimation);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setOnDismissListener(new OnDismissListener() {
            //让背景继续回复
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
                listener.onDismiss();
            }
        });
    }

    public void setData(List<WegCompanyBean> companies) {
        this.companies.clear();
        // A null list leaves the popup empty rather than throwing, so setData(null) clears all
        // rows.
        if (companies != null) {
            this.companies.addAll(companies);
        }
        adapter.notifyDataSetChanged();
    }
}
