/*
 * Writes SignInActivity's toolbar, web view and status view into its fields, found by id in the
 * inflated layout. There are no click bindings, so nothing else is stored. unbind() clears the
 * three fields and throws if called again.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Here the content_view id is bound as a WebView; a layout that uses another type there fails
    // at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'webView'", WebView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // The first call set target to null, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.muView = null;
  }
}
