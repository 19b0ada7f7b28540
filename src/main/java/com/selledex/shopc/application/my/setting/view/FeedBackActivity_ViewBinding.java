/*
 * Connects FeedBackActivity to the activity_feedback views. The constructor stores the toolbar,
 * the three edit texts and the submit layout in the activity's fields and routes submit clicks to
 * onViewClicked. unbind clears every one of these fields and the listener.
 */
package com.selledex.shopc.application.my.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.etFeedbackContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etFeedbackContact'", EditText.class);
    target.etFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'", EditText.class);
    // The submit view is looked up once and used twice: it is cast into llBtnSubmit and also kept
    // in submitView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_submit, "field 'llBtnSubmit' and method 'onViewClicked'");
    target.llBtnSubmit = Utils.castView(view, R.id.ll_btn_submit, "field 'llBtnSubmit'", LinearLayout.class);
    submitView = view;
    // The debouncing listener filters repeated clicks before they reach onViewClicked, which then
    // applies its own isFastDoubleClick check.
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
    FeedBackActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etFeedbackContent = null;
    target.etFeedbackContact = null;
    target.etFeedbackPhone = null;
    target.llBtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
