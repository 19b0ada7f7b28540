/*
 * Binds SetRemarkActivity's toolbar and remark field from a source view, and sends clicks on the
 * right toolbar text to onViewClicked, which takes no arguments. The constructor does all the
 * wiring. unbind nulls both fields, removes the listener and throws if it is called a second time.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class SetRemarkActivity_ViewBinding implements Unbinder {
    private SetRemarkActivity target;

    /**
     * Retained only so unbind can remove its listener.
     */
    private View viewActionTextRight;

    @UiThread
    public SetRemarkActivity_ViewBinding(final SetRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.action_text_right, "method 'onViewClicked'");
        viewActionTextRight = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, which limits
        // how often a double tap can call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetRemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a later call fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.remarkEt = null;

        viewActionTextRight.setOnClickListener(null);
        viewActionTextRight = null;
    }
}
