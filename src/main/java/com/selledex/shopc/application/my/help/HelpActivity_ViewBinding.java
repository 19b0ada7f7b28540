/*
 * Wires HelpActivity's three view fields and the close button click from a source view, and undoes
 * this in unbind. The constructor looks up toolbar, web_view and mu_view by id with type checks,
 * and attaches a DebouncingOnClickListener to close_btn that calls onViewClicked. unbind clears
 * the target, the fields and the listener, and can run only once.
 */
package com.selledex.shopc.application.my.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View closeBtnView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in ButterKnife's exception when the id is missing or
    // the view has another type, so a bad layout fails here in the constructor.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The first unbind nulls target before anything else, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.muView = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
