/*
 * Connects CreatOrderActivity to its layout through ButterKnife: the constructor finds each
 * required view by id, casts it, stores it in the activity's fields and attaches debounced click
 * listeners for six layouts, all forwarding to onViewClicked. The views that got listeners are
 * also kept here so that unbind can detach them. unbind clears every bound field and listener and
 * may run only once.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class CreatOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private CreatOrderActivity target;

    /**
     * Views carrying click listeners, kept only so that unbind can remove those listeners.
     */
    private View addressLayoutView;
    private View chooseLayoutView;
    private View okBtnView;
    private View phoneLayoutView;
    private View timeLayoutView;
    private View couponLayoutView;

    /**
     * Runs on the UI thread with the inflated layout as source; ButterKnife's findRequired helpers
     * and castView throw IllegalStateException naming the field when an id is missing or has the
     * wrong view type.
     */
    @UiThread
    public CreatOrderActivity_ViewBinding(CreatOrderActivity target, View source) {
        this.target = target;

        target.parmentLayout = Utils.findRequiredViewAsType(source, R.id.parment_layout, "field 'parmentLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        View view;
        // Clickable views are looked up once and then cast separately, so the same instance fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
        target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        addressLayoutView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one
        // before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_layout, "field 'chooseLayout' and method 'onViewClicked'");
        target.chooseLayout = Utils.castView(view, R.id.choose_layout, "field 'chooseLayout'", RelativeLayout.class);
        chooseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds and casts in one step.
        target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchantTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
        target.payLineRb = Utils.findRequiredViewAsType(source, R.id.pay_line_rb, "field 'payLineRb'", RadioButton.class);
        target.payOfflineRb = Utils.findRequiredViewAsType(source, R.id.pay_offline_rb, "field 'payOfflineRb'", RadioButton.class);
        target.takeRb = Utils.findRequiredViewAsType(source, R.id.take_rb, "field 'takeRb'", RadioButton.class);
        target.deliveryRb = Utils.findRequiredViewAsType(source, R.id.delivery_rb, "field 'deliveryRb'", RadioButton.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.payStyleView = Utils.findRequiredViewAsType(source, R.id.pay_style_view, "field 'payStyleView'", LinearLayout.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", LinearLayout.class);
        target.deliveryStyleView = Utils.findRequiredViewAsType(source, R.id.delivery_style_view, "field 'deliveryStyleView'", LinearLayout.class);
        target.freightView = Utils.findRequiredViewAsType(source, R.id.freight_view, "field 'freightView'", RelativeLayout.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", LinearLayout.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
        target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
        okBtnView = view;
        // For ok_btn the debounce limits rapid taps to one onViewClicked call, and so to one
        // submitOrder call per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponContent = Utils.findRequiredViewAsType(source, R.id.coupon_content, "field 'couponContent'", RelativeLayout.class);
        // phone_layout, time_layout and coupon_layout have no field in the activity; only their
        // listeners are bound, and their views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
        phoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_layout, "method 'onViewClicked'");
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
        couponLayoutView = view;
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
        // Throws on a second call; target is cleared before anything else, so the check fails fast
        // from then on.
        CreatOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field set in the constructor, so the activity no longer holds its views.
        target.parmentLayout = null;
        target.toolbar = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.addressLayout = null;
        target.chooseLayout = null;
        target.merchantTv = null;
        target.recyclerView = null;
        target.payLineRb = null;
        target.payOfflineRb = null;
        target.takeRb = null;
        target.deliveryRb = null;
        target.couponTv = null;
        target.timeTv = null;
        target.freightTv = null;
        target.totalTv = null;
        target.couponPriceTv = null;
        target.payTv = null;
        target.muView = null;
        target.payStyleView = null;
        target.addressView = null;
        target.deliveryStyleView = null;
        target.freightView = null;
        target.couponView = null;
        target.timeView = null;
        target.okBtn = null;
        target.couponContent = null;

        // Removing the listeners drops the anonymous classes' captured target, so the views stop
        // referring back to the activity.
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        chooseLayoutView.setOnClickListener(null);
        chooseLayoutView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        phoneLayoutView.setOnClickListener(null);
        phoneLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
    }
}
