/*
 * Binds LocSeekActivity's views and click handlers from a source view, and unbinds them again. The
 * constructor looks up five required views into the activity's fields, then sends clicks on three
 * more views to the activity's single onViewClicked. unbind reverses both steps and can run only
 * once: it clears target, and a second call throws. Because of the @UiThread annotation,
 * construction is expected on the UI thread, before any of those fields are read.
 */
package com.selledex.shopc.application.home.location.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;

public class LocSeekActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LocSeekActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View returnView;

  private View seekLayoutView;

  private View clearLayoutView;

  @UiThread
  public LocSeekActivity_ViewBinding(final LocSeekActivity target, View source) {
    this.target = target;

    View view;
    target.keyEt = Utils.findRequiredViewAsType(source, R.id.key_et, "field 'keyEt'", TextView.class);
    target.hostoryRv = Utils.findRequiredViewAsType(source, R.id.hostory_rv, "field 'hostoryRv'", LQRRecyclerView.class);
    target.hostoryLayout = Utils.findRequiredViewAsType(source, R.id.hostory_layout, "field 'hostoryLayout'", LinearLayout.class);
    // The poiRv field takes the view with id content_view, not an id named after the field.
    target.poiRv = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'poiRv'", LQRRecyclerView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    // findRequiredView fails with the given description if source lacks the id. All three views
    // share onViewClicked, so that method must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
    returnView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_layout, "method 'onViewClicked'");
    seekLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_layout, "method 'onViewClicked'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocSeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw instead of running the
    // teardown twice.
    this.target = null;

    target.keyEt = null;
    target.hostoryRv = null;
    target.hostoryLayout = null;
    target.poiRv = null;
    target.muView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // closures pointing at the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    seekLayoutView.setOnClickListener(null);
    seekLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
  }
}
