/*
 * Binds the expired page's RecyclerView field from its root view and clears it on unbind. A
 * missing or mistyped view fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.selledex.shopc.application.my.coupon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class CouponOutOfDateFragment_ViewBinding implements Unbinder {
    private CouponOutOfDateFragment target;

    @UiThread
    public CouponOutOfDateFragment_ViewBinding(CouponOutOfDateFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponOutOfDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any later unbind call fails the check above.
        this.target = null;

        target.recyclerView = null;
    }
}
