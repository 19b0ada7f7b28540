/*
 * Connects MobileTrafficActivity's fields to the views in its layout and routes clicks on four
 * views to its single onViewClicked method. Every lookup must succeed or the constructor throws,
 * so the layout must contain each id used here. The class keeps its own references to the four
 * clickable views, including address_layout, which has no field in the activity, so that unbind
 * can remove their listeners after nulling the activity's fields. unbind may run once; the cleared
 * target makes a second call throw.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolGridView;

public class MobileTrafficActivity_ViewBinding implements Unbinder {
    private MobileTrafficActivity target;

    /**
     * Held only for unbind; the activity's own btnCsOk field is cleared separately.
     */
    private View btnCsOkView;
    private View tvRechargeRecordView;
    private View tvHelpCenterView;
    private View addressLayoutView;

    @UiThread
    public MobileTrafficActivity_ViewBinding(final MobileTrafficActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // This lookup passes an empty description, which only changes the text of the exception
        // thrown when the view is missing or has the wrong type.
        target.tvCsTelPlace = Utils.findRequiredViewAsType(source, R.id.tv_cs_tel_place, "",
                TextView.class);
        target.gridviewCsTelBill = Utils.findRequiredViewAsType(source, R.id.gridview_cs_tel_bill,
                "field 'gridviewCsTelBill'", NoScroolGridView.class);
        View view;
        // The description names both a field and a method, because this one view is injected and
        // also given a click listener.
        view = Utils.findRequiredView(source, R.id.btn_cs_ok, "field 'btnCsOk' and method 'onViewClicked'");
        target.btnCsOk = Utils.castView(view, R.id.btn_cs_ok, "field 'btnCsOk'",
                RelativeLayout.class);
        btnCsOkView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
        // on the OK button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_record,
                "field 'tvRechargeRecord' and method 'onViewClicked'");
        target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record,
                "field 'tvRechargeRecord'", TextView.class);
        tvRechargeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_center,
                "field 'tvHelpCenter' and method 'onViewClicked'");
        target.tvHelpCenter = Utils.castView(view, R.id.tv_help_center, "field 'tvHelpCenter'",
                TextView.class);
        tvHelpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups are independent of each other, so assigning the display views after the
        // clickable ones has no effect on the result.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_cs_telphone,
                "field 'editText'", EditText.class);
        target.svRecharge = Utils.findRequiredViewAsType(source, R.id.sv_recharge, "field 'svRecharge'",
                ScrollView.class);
        target.ivIconRechargeType = Utils.findRequiredViewAsType(source, R.id.iv_icon_recharge_type,
                "field 'ivIconRechargeType'", ImageView.class);
        target.tvIconRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_icon_recharge_type,
                "field 'tvIconRechargeType'", TextView.class);
        // No field is assigned here; this view is bound only so its click reaches onViewClicked
        // and opens the contacts picker.
        view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileTrafficActivity target = this.target;
        // target is cleared before any field is touched, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCsTelPlace = null;
        target.gridviewCsTelBill = null;
        target.btnCsOk = null;
        target.tvRechargeRecord = null;
        target.tvHelpCenter = null;
        target.editText = null;
        target.svRecharge = null;
        target.ivIconRechargeType = null;
        target.tvIconRechargeType = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        btnCsOkView.setOnClickListener(null);
        btnCsOkView = null;
        tvRechargeRecordView.setOnClickListener(null);
        tvRechargeRecordView = null;
        tvHelpCenterView.setOnClickListener(null);
        tvHelpCenterView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
    }
}
