/*
 * Binds AddressListActivity's views by id into its package-private fields and routes clicks on the
 * add button to clickAddrAdd; unbind reverses this. Each lookup is required, so a layout missing
 * one of these ids fails in the constructor with the quoted field or method description.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the add button has no field on the
   * activity.
   */
  private View addButtonView;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcy_addr_list = Utils.findRequiredViewAsType(source, R.id.deliveryaddr_list, "field 'rcy_addr_list'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'statusView'", MultipleStatusView.class);
    target.swp_list = Utils.findRequiredViewAsType(source, R.id.deliveryaddr_refresh, "field 'swp_list'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.deliveryaddr_add, "method 'clickAddrAdd'");
    addButtonView = view;
    // The debouncing listener limits rapid repeated taps to one clickAddrAdd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddrAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcy_addr_list = null;
    target.statusView = null;
    target.swp_list = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
