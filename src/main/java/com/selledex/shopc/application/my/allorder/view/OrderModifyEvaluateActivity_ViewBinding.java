/*
 * Connects the evaluation activity's fields to views in an inflated layout and sends clicks from
 * two of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id, casts it to the declared field type, and attaches a debouncing click listener
 * wherever a handler is declared. The binder keeps the target and both clickable views so that
 * unbind can later clear the fields and detach those listeners. It has to be built on the UI
 * thread after the layout has been set.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolListView;
import com.selledex.shopc.base.view.SimpleRatingBar;

public class OrderModifyEvaluateActivity_ViewBinding implements Unbinder {
  private OrderModifyEvaluateActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is nulled separately.
   */
  private View viewSubmitBtn;

  private View viewActionImgRight;

  @UiThread
  public OrderModifyEvaluateActivity_ViewBinding(final OrderModifyEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srServiceEvaluateStar = Utils.findRequiredViewAsType(source, R.id.sr_service_evaluate_star, "field 'srServiceEvaluateStar'", SimpleRatingBar.class);
    target.srLogisticEvaluateStar = Utils.findRequiredViewAsType(source, R.id.sr_logistic_evaluate_star, "field 'srLogisticEvaluateStar'", SimpleRatingBar.class);
    // The submit button needs both a field and a listener, so the raw view is fetched first, then
    // cast, then stored for unbind.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked has to tell the two views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_img_right, "field 'actionImgRight' and method 'onViewClicked'");
    target.actionImgRight = Utils.castView(view, R.id.action_img_right, "field 'actionImgRight'", RelativeLayout.class);
    viewActionImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScroolListView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModifyEvaluateActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.srServiceEvaluateStar = null;
    target.srLogisticEvaluateStar = null;
    target.submitBtn = null;
    target.actionImgRight = null;
    target.listview = null;
    target.muView = null;

    // Listeners are removed after the fields are cleared, so neither view can call back into the
    // activity once unbind returns.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewActionImgRight.setOnClickListener(null);
    viewActionImgRight = null;
  }
}
