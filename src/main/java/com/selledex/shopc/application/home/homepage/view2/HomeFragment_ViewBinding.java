/*
 * Connects HomeFragment's annotated fields and its onViewClicked handler to the inflated layout,
 * and later undoes that link. The constructor looks up each view by id in the source view and
 * stores it on the target fragment. For the nine click targets it installs a debouncing listener
 * that forwards the clicked view to onViewClicked. References to those nine views are kept here so
 * unbind can detach their listeners. unbind may run only once: it clears the target and every
 * bound field, and a second call throws.
 */
package com.selledex.shopc.application.home.homepage.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the last four have no
     * matching field on the fragment.
     */
    private View action0View;
    private View action1View;
    private View action2View;
    private View action3View;
    private View action4View;
    private View locLayoutView;
    private View seekLayoutView;
    private View gradeLayoutView;
    private View salesLayoutView;

    /**
     * Must run on the main thread because it reads views and sets listeners; each required lookup
     * fails with the quoted description, naming the field or method, if the id is absent from
     * source.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

       View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.kindRv = Utils.findRequiredViewAsType(source, R.id.kind_rv, "field 'kindRv'", RecyclerView.class);
        target.banner1Iv = Utils.findRequiredViewAsType(source, R.id.banner1_iv, "field 'banner1Iv'", ImageView.class);
        target.banner2Iv = Utils.findRequiredViewAsType(source, R.id.banner2_iv, "field 'banner2Iv'", ImageView.class);
        target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
        target.locTv = Utils.findRequiredViewAsType(source, R.id.loc_tv, "field 'locTv'", TextView.class);
        target.stab = Utils.findRequiredViewAsType(source, R.id.stab, "field 'stab'", SegmentTabLayout.class);
        // Each action image is both a field and a click target, so the view is found once, cast to
        // ImageView for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.action0_iv, "field 'action0Iv' and method 'onViewClicked'");
        target.action0Iv = Utils.castView(view, R.id.action0_iv, "field 'action0Iv'", ImageView.class);
        action0View = view;
        // The debouncing listener drops further clicks that arrive before its reset runs, so a
        // burst of rapid taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action1_iv, "field 'action1Iv' and method 'onViewClicked'");
        target.action1Iv = Utils.castView(view, R.id.action1_iv, "field 'action1Iv'", ImageView.class);
        action1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action2_iv, "field 'action2Iv' and method 'onViewClicked'");
        target.action2Iv = Utils.castView(view, R.id.action2_iv, "field 'action2Iv'", ImageView.class);
        action2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action3_iv, "field 'action3Iv' and method 'onViewClicked'");
        target.action3Iv = Utils.castView(view, R.id.action3_iv, "field 'action3Iv'", ImageView.class);
        action3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action4_iv, "field 'action4Iv' and method 'onViewClicked'");
        target.action4Iv = Utils.castView(view, R.id.action4_iv, "field 'action4Iv'", ImageView.class);
        action4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        // The location, search, grade and sales layouts are only click targets, with no field on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.loc_layout, "method 'onViewClicked'");
        locLayoutView = view;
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
         view = Utils.findRequiredView(source, R.id.grade_layout, "method 'onViewClicked'");
        gradeLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source, R.id.sales_layout, "method 'onViewClicked'");
        salesLayoutView=view;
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
        HomeFragment target = this.target;
        // Because target is cleared first, a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to views from a released layout.
        target.banner = null;
        target.kindRv = null;
        target.banner1Iv = null;
        target.banner2Iv = null;
        target.shopRv = null;
        target.locTv = null;
        target.stab = null;
        target.action0Iv = null;
        target.action1Iv = null;
        target.action2Iv = null;
        target.action3Iv = null;
        target.action4Iv = null;
        target.actionLayout = null;
        target.mSwipyRefreshLayout = null;

        // Each stored view loses its listener before it is dropped, so it can no longer call back
        // into the fragment.
        action0View.setOnClickListener(null);
        action0View = null;
        action1View.setOnClickListener(null);
        action1View = null;
        action2View.setOnClickListener(null);
        action2View = null;
        action3View.setOnClickListener(null);
        action3View = null;
        action4View.setOnClickListener(null);
        action4View = null;
        locLayoutView.setOnClickListener(null);
        locLayoutView = null;
        seekLayoutView.setOnClickListener(null);
        seekLayoutView = null;
        gradeLayoutView.setOnClickListener(null);
        gradeLayoutView = null;
        salesLayoutView.setOnClickListener(null);
        salesLayoutView=null;
    }
}
