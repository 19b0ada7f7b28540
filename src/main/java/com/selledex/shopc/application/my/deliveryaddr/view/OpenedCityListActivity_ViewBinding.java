/*
 * Binds OpenedCityListActivity's toolbar, grid, header text and status view, and sends clicks on
 * the header text to onViewClicked; unbind clears the fields and the listener. Every lookup is
 * required, so a missing id fails in the constructor with the quoted description.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class OpenedCityListActivity_ViewBinding implements Unbinder {
  private OpenedCityListActivity target;

  /**
   * Held separately so unbind can remove the header's click listener.
   */
  private View cityTvView;

  @UiThread
  public OpenedCityListActivity_ViewBinding(final OpenedCityListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The city header is both a field and a click target, so it is found once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenedCityListActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.cityTv = null;
    target.muView = null;

    cityTvView.setOnClickListener(null);
    cityTvView = null;
  }
}
