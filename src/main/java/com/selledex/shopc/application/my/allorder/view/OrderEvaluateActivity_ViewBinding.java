/*
 * Binds OrderEvaluateActivity to its layout: the constructor finds six views by id and stores them
 * in the activity's fields. Clicks on the submit button and on the right toolbar action both go to
 * onViewClicked(View), which switches on the view id. unbind() clears those six fields and
 * detaches both listeners; it may run only once and throws IllegalStateException on a repeated
 * call.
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

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolListView;
import com.selledex.shopc.base.view.SimpleRatingBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * Kept only so unbind() can remove the listeners; the activity's typed fields point at the same
   * views.
   */
  private View submitView;

  private View actionImgRightView;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the message names the quoted
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srServiceEvaluateStar = Utils.findRequiredViewAsType(source, R.id.sr_service_evaluate_star, "field 'srServiceEvaluateStar'", SimpleRatingBar.class);
    target.srLogisticEvaluateStar = Utils.findRequiredViewAsType(source, R.id.sr_logistic_evaluate_star, "field 'srLogisticEvaluateStar'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_img_right, "field 'actionImgRight' and method 'onViewClicked'");
    target.actionImgRight = Utils.castView(view, R.id.action_img_right, "field 'actionImgRight'", RelativeLayout.class);
    actionImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScroolListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.srServiceEvaluateStar = null;
    target.srLogisticEvaluateStar = null;
    target.submitBtn = null;
    target.actionImgRight = null;
    target.listview = null;

    // Detaching the listeners drops the reference to the activity that each listener captured.
    submitView.setOnClickListener(null);
    submitView = null;
    actionImgRightView.setOnClickListener(null);
    actionImgRightView = null;
  }
}
