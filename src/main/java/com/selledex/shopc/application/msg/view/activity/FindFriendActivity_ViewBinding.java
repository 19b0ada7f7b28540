/*
 * Binds FindFriendActivity's search field, result list and status view. Clicks on the back view
 * and on the right-hand action both go to its single onViewClicked, which tells them apart by view
 * id. unbind clears the fields and listeners and throws if called twice.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class FindFriendActivity_ViewBinding implements Unbinder {
  private FindFriendActivity target;

  private View returnView;

  private View actionTextRightView;

  @UiThread
  public FindFriendActivity_ViewBinding(final FindFriendActivity target, View source) {
    this.target = target;

    View view;
    target.wordEt = Utils.findRequiredViewAsType(source, R.id.word_et, "field 'wordEt'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", ListView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    // Both clickable views pass the clicked view through, because onViewClicked switches on
    // v.getId().
    view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
    returnView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_text_right, "method 'onViewClicked'");
    actionTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordEt = null;
    target.listView = null;
    target.muView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    actionTextRightView.setOnClickListener(null);
    actionTextRightView = null;
  }
}
