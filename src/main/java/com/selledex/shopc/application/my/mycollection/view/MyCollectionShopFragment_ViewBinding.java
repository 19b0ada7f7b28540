/*
 * Wires MyCollectionShopFragment's recycler view, refresh layout and status view. The constructor
 * finds each one in source by id as a required view of the stated type, and unbind clears them a
 * single time.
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

public class MyCollectionShopFragment_ViewBinding implements Unbinder {
  private MyCollectionShopFragment target;

  @UiThread
  public MyCollectionShopFragment_ViewBinding(MyCollectionShopFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionShopFragment target = this.target;
    // target is cleared before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the three views looked up in the constructor.
    target.mRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.muView = null;
  }
}
