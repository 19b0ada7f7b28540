/*
 * Butter Knife binding for GuideActivity: the constructor looks up the pager and the OK button in
 * the given root view and routes button clicks to onViewClicked, and unbind undoes both. The
 * binding keeps the target and the button so that unbind can release them, and it may be unbound
 * only once.
 */
package com.selledex.shopc.application.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View okButton;

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        okButton = view;
        // Butter Knife's debouncing listener lets only the first of several rapid taps reach
        // doClick, so one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        okButton.setOnClickListener(null);
        okButton = null;
    }
}
