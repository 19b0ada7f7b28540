/*
 * Assigns PaySuccessActivity's toolbar and tip text view from the source view and clears them
 * again in unbind. There are no click listeners here, so unbind only nulls the two fields after
 * checking that it has not already run.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        // Throws if the tip id is missing or is not a TextView, so the layout must contain it.
        target.tvCsPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_cs_pay_success_tip,
                "field 'tvCsPaySuccessTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCsPaySuccessTip = null;
    }
}
