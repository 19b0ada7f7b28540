/*
 * Connects AboutActivity to its layout. The constructor finds the version text view and the return
 * view in source, stores the first in the activity, and routes clicks on the second to
 * onViewClicked. unbind undoes both steps.
 */
package com.selledex.shopc.application.my.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View returnView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.verisonTv = Utils.findRequiredViewAsType(source, R.id.verison_tv, "field 'verisonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
    returnView = view;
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
    AboutActivity target = this.target;
    // Because target is cleared before anything else, a second unbind call fails here rather than
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verisonTv = null;

    // Removing the listener stops the return view's click handler from keeping a reference to the
    // activity after unbind.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
