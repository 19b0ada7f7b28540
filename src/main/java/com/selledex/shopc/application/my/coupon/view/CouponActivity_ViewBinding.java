/*
 * Looks up the coupon screen's toolbar, tab strip, pager and status view in the given root view.
 * It assigns them to the activity's fields and clears them again on unbind. A view that is missing
 * or of the wrong type fails the lookup with a message naming the field. unbind may run only once.
 */
package com.selledex.shopc.application.my.coupon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;

public class CouponActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above and throws instead of
        // running twice.
        this.target = null;

        target.toolbar = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.muView = null;
    }
}
