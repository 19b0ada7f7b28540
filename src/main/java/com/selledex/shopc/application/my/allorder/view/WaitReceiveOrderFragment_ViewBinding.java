/*
 * Wires the four @BindView fields of WaitReceiveOrderFragment to views found in the given source
 * view, and clears them again on unbind.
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

public class WaitReceiveOrderFragment_ViewBinding implements Unbinder {
  private WaitReceiveOrderFragment target;

  /**
   * Each lookup is required, so a layout lacking one of these ids, or holding a view of another
   * type under it, fails here.
   */
  @UiThread
  public WaitReceiveOrderFragment_ViewBinding(WaitReceiveOrderFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceiveOrderFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment keeps no references to these views.
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.contentView = null;
    target.muView = null;
  }
}
