/*
 * Binds CartFragment's annotated fields to views from the source layout by id, routes login button
 * clicks to onViewClicked, and on unbind nulls those fields and detaches the click listener. Any
 * required view missing from the layout makes the constructor fail.
 */
package com.selledex.shopc.application.cart.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View loginBtnView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    // The login button is kept in its own field so that unbind can remove its click listener after
    // the target's fields are cleared.
    loginBtnView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // rapid double tap opens the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.swipyLayout = Utils.findRequiredViewAsType(source, R.id.swipy_layout, "field 'swipyLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // CartFragment's null checks on muView and swipyLayout depend on these fields being cleared
    // here.
    target.recyclerView = null;
    target.loginBtn = null;
    target.loginLayout = null;
    target.muView = null;
    target.swipyLayout = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
