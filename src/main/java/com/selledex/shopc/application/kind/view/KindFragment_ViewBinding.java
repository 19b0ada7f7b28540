/*
 * Binds KindFragment's search text view and first list from a root view, routing search clicks
 * through a debouncing listener to onViewClicked. unbind nulls both fields, detaches that
 * listener, and throws if called a second time.
 */
package com.selledex.shopc.application.kind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class KindFragment_ViewBinding implements Unbinder {
  private KindFragment target;

  /**
   * Held only so unbind can clear the listener on the search view.
   */
  private View searchClickView;

  @UiThread
  public KindFragment_ViewBinding(final KindFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first since it serves as both the viewSearch field and the click
    // target; a missing view throws.
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.firstRecyclerView, "field 'firstRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSearch = null;
    target.firstRecyclerView = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
