/*
 * Wires LocActivity's fields and click handling to the inflated layout, in the form ButterKnife
 * uses for an Unbinder. The constructor looks up each annotated view under source and assigns it
 * to the activity. It then gives each of the five clickable views a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing the activity's view fields and
 * detaching the listeners, and it can succeed only once.
 */
package com.selledex.shopc.application.home.location.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class LocActivity_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can clear the activity's fields; it is null after unbind, which is how a
     * second unbind is detected.
     */
    private LocActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener, because the activity has
     * no field for these views.
     */
    private View returnView;
    private View cityLayoutView;
    private View seekLayoutView;
    private View goLayoutView;
    private View locLayoutView;

    @UiThread
    public LocActivity_ViewBinding(final LocActivity target, View source) {
        this.target = target;

        // The quoted text names the field, so a missing view or a view of the wrong class is
        // reported against it.
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.locTv = Utils.findRequiredViewAsType(source, R.id.loc_tv, "field 'locTv'", TextView.class);
        target.addrRv = Utils.findRequiredViewAsType(source, R.id.addr_rv, "field 'addrRv'", LQRRecyclerView.class);
        target.nearRv = Utils.findRequiredViewAsType(source, R.id.near_rv, "field 'nearRv'", LQRRecyclerView.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", LinearLayout.class);
        target.poiView = Utils.findRequiredViewAsType(source, R.id.poi_view, "field 'poiView'", LinearLayout.class);

        View view;
        // The same local variable is reused for each clickable view, so each one is copied into
        // its own field right after lookup.
        view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
        returnView = view;
        // DebouncingOnClickListener is meant to drop a click that follows another too closely, so
        // a quick double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
        cityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seek_layout, "method 'onViewClicked'");
        seekLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_layout, "method 'onViewClicked'");
        goLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loc_layout, "method 'onViewClicked'");
        locLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the check above.
        this.target = null;

        // After this the activity's view fields are null, so code that touches them after unbind
        // gets null.
        target.cityTv = null;
        target.addressTv = null;
        target.locTv = null;
        target.addrRv = null;
        target.nearRv = null;
        target.muView = null;
        target.addressView = null;
        target.poiView = null;

        // Each listener is removed before its reference is dropped, because the listener still
        // points back to target.
        returnView.setOnClickListener(null);
        returnView = null;
        cityLayoutView.setOnClickListener(null);
        cityLayoutView = null;
        seekLayoutView.setOnClickListener(null);
        seekLayoutView = null;
        goLayoutView.setOnClickListener(null);
        goLayoutView = null;
        locLayoutView.setOnClickListener(null);
        locLayoutView = null;
    }
}
