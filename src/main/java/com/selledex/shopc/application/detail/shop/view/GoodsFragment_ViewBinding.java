/*
 * Binds GoodsFragment's five view fields by id and sends buy-button clicks to onViewClicked;
 * unbind reverses both and may run only once.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class GoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private GoodsFragment target;

    /**
     * Kept so unbind can remove the click listener set here.
     */
    private View buyBtnView;

    @UiThread
    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        target.indexRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'indexRv'", RecyclerView.class);
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'goodsRv'", LQRRecyclerView.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // The buy button is looked up once and serves as both the field and the click source, so
        // the error raised for a missing id names both uses.
        View view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
        target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
        buyBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after the first, so rapid taps do not start checkout twice.
        buyBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexRv = null;
        target.goodsRv = null;
        target.muView = null;
        target.priceTv = null;
        target.buyBtn = null;

        // Removing the listener drops the button's reference to the fragment held through the
        // anonymous class.
        buyBtnView.setOnClickListener(null);
        buyBtnView = null;
    }
}
