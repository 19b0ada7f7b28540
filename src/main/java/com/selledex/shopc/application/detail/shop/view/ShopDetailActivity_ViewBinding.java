/*
 * Binds ShopDetailActivity's eight view fields by id and routes clicks on the return, menu and
 * contact views to the single onViewClicked(View), which tells them apart by id. unbind undoes all
 * of it and may run only once.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.widget.ShopCollectView;
import com.selledex.shopc.base.view.CircleImageView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private ShopDetailActivity target;

    /**
     * These three clickable views are kept only so unbind can remove their listeners; none of them
     * is a field of the activity.
     */
    private View returnView;
    private View menuView;
    private View contactView;

    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.shopCollectView = Utils.findRequiredViewAsType(source, R.id.collect_view, "field 'shopCollectView'", ShopCollectView.class);
        target.portIv = Utils.findRequiredViewAsType(source, R.id.port_iv, "field 'portIv'", CircleImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'viewpager'", ViewPager.class);
        target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
        // The local view is reused for each clickable lookup, and each listener is set before view
        // is reassigned. A missing id throws, with the method name in the message.
        View view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
        returnView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on so the activity can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_menu, "method 'onViewClicked'");
        menuView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onViewClicked'");
        contactView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.shopCollectView = null;
        target.portIv = null;
        target.typeTv = null;
        target.addrTv = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.llShopDetail = null;

        // The listeners are removed so these views no longer reference the activity through the
        // anonymous classes.
        returnView.setOnClickListener(null);
        returnView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
