/*
 * Binds ParameterFragment's list and status views from the inflated layout and clears them again
 * in unbind, which may run only once.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class ParameterFragment_ViewBinding implements Unbinder {
  private ParameterFragment target;

  @UiThread
  public ParameterFragment_ViewBinding(ParameterFragment target, View source) {
    this.target = target;

    // Fails when the layout lacks the id, naming the field in the error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", ListView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the discarded views.
    target.listView = null;
    target.muView = null;
  }
}
