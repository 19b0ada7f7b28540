/*
 * Routes a tap on RulesActivity's return view to its onViewClicked() method, with a debouncing
 * listener that ignores a rapid second tap. The return view is kept only so that unbind() can
 * remove the listener; a second unbind() throws.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  private View viewReturn;

  @UiThread
  public RulesActivity_ViewBinding(final RulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no parameters, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly and then clears it, so only the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
