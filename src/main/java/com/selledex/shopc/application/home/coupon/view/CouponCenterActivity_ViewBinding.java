/*
 * Binds the activity's toolbar, list and status view into its fields and routes taps on the right
 * action image to onViewClicked, through a listener that drops rapid repeat clicks. unbind
 * reverses this once: it clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.selledex.shopc.application.home.coupon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  private View rightActionView;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'recyclerView'", LQRRecyclerView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    // The clickable view is kept in a field so unbind can remove its listener later.
    rightActionView = Utils.findRequiredView(source, R.id.action_img_right, "method 'onViewClicked'");
    rightActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.muView = null;

    rightActionView.setOnClickListener(null);
    rightActionView = null;
  }
}
