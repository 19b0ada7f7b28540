/*
 * Binds AddFriendActivity's toolbar and phone field from the inflated layout and sends clicks on
 * the right-hand action text to onViewClicked; unbind undoes all of it.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.xw.repo.xedittext.XEditText;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View actionTextRightView;

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", XEditText.class);
    // findRequiredView fails with a message naming onViewClicked if the layout has no
    // action_text_right view.
    view = Utils.findRequiredView(source, R.id.action_text_right, "method 'onViewClicked'");
    actionTextRightView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // searches.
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
    AddFriendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEt = null;

    // The listener is detached so the view no longer calls into the activity after unbinding.
    actionTextRightView.setOnClickListener(null);
    actionTextRightView = null;
  }
}
