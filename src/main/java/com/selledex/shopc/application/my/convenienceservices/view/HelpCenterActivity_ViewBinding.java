/*
 * Binds a HelpCenterActivity's view fields to views under a source view, wires two clickable views
 * to its onViewClicked method, and undoes both in unbind. The constructor looks up each id, casts
 * it to the field's type and assigns it on the target. It also keeps its own references to the two
 * clickable views so that unbind can detach their listeners. unbind may run only once, because it
 * clears target and a second call then throws.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's btnToPage field is nulled
     * separately.
     */
    private View btnToPageView;
    private View tvKeTelView;

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout without any of these ids fails at bind time instead of leaving a null
        // field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.rlCsHelpCenterQ3 = Utils.findRequiredViewAsType(source, R.id.rl_cs_help_center_q3,
                "field 'rlCsHelpCenterQ3'", RelativeLayout.class);
        target.rlCsHelpCenterPhone = Utils.findRequiredViewAsType(source, R.id.rl_cs_help_center_phone,
                "field 'rlCsHelpCenterPhone'", RelativeLayout.class);
        target.rlCsHelpCenterKd = Utils.findRequiredViewAsType(source, R.id.rl_cs_help_center_kd,
                "field 'rlCsHelpCenterKd'", RelativeLayout.class);
        target.rlCsHelpCenterSdm = Utils.findRequiredViewAsType(source, R.id.rl_cs_help_center_sdm,
                "field 'rlCsHelpCenterSdm'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_to_page, "field 'btnToPage' and method 'onViewClicked'");
        target.btnToPage = Utils.castView(view, R.id.btn_to_page, "field 'btnToPage'",
                Button.class);
        btnToPageView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cs_help_center_ke_tel,
                "field 'tvCsHelpCenterKeTel' and method 'onViewClicked'");
        target.tvCsHelpCenterKeTel = Utils.castView(view, R.id.tv_cs_help_center_ke_tel,
                "field 'tvCsHelpCenterKeTel'", TextView.class);
        tvKeTelView = view;
        // Both clickable views call the same target method, which has to tell them apart by the
        // clicked view's id.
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
        HelpCenterActivity target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlCsHelpCenterQ3 = null;
        target.rlCsHelpCenterPhone = null;
        target.rlCsHelpCenterKd = null;
        target.rlCsHelpCenterSdm = null;
        target.btnToPage = null;
        target.tvCsHelpCenterKeTel = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        btnToPageView.setOnClickListener(null);
        btnToPageView = null;
        tvKeTelView.setOnClickListener(null);
        tvKeTelView = null;
    }
}
