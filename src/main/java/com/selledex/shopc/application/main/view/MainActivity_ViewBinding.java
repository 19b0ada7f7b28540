/*
 * Butter Knife binding for MainActivity: the constructor fills the radio group and badge layout
 * fields from the given root view, and unbind clears them again. Only fields are bound here, with
 * no listeners, because the tab listener is set in initData. A second unbind finds the target
 * already null and throws.
 */
package com.selledex.shopc.application.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rg = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'rg'", RadioGroup.class);
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badge_layout, "field 'badgeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.badgeLayout = null;
    }
}
