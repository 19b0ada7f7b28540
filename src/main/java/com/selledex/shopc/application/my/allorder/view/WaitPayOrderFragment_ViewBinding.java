/*
 * Connects the four view fields of WaitPayOrderFragment to views found by id under the given root,
 * and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws if
 * an id is missing or the view has another type, so the layout must provide all four.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class WaitPayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and is null afterwards to mark the bindings as cleared.
   */
  private WaitPayOrderFragment target;

  @UiThread
  public WaitPayOrderFragment_ViewBinding(WaitPayOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayOrderFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.contentView = null;
    target.muView = null;
  }
}
