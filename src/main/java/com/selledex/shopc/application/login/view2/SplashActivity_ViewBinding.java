/*
 * Butter Knife binding for SplashActivity. It binds skipBtn and splashRl by id and routes skip
 * clicks, debounced, to the no-argument onViewClicked. unbind clears both fields and the click
 * listener, and throws if called a second time.
 */
package com.selledex.shopc.application.login.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipBtnView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skipBtn' and method 'onViewClicked'");
    target.skipBtn = Utils.castView(view, R.id.skip_btn, "field 'skipBtn'", Button.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.splashRl = Utils.findRequiredViewAsType(source, R.id.splash_rl, "field 'splashRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipBtn = null;
    target.splashRl = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
