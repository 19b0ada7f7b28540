/*
 * Wires MyCollectionGoodsFragment's recycler view, refresh layout and status view. The constructor
 * looks each one up in source by id as a required view of the given type, and unbind clears those
 * fields once.
 */
package com.selledex.shopc.application.my.mycollection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyCollectionGoodsFragment_ViewBinding implements Unbinder {
  private MyCollectionGoodsFragment target;

  @UiThread
  public MyCollectionGoodsFragment_ViewBinding(MyCollectionGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionGoodsFragment target = this.target;
    // Clearing target first makes a second unbind throw here, so each binding is unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the three views found in the constructor.
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.muView = null;
  }
}
