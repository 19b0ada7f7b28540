/*
 * Connects UpdatePhone1Activity to its layout. The constructor fills the toolbar, phone field,
 * code field and both button fields, and it routes clicks on the code and next buttons to the
 * single onClick, which tells them apart by view id. unbind clears the fields and both listeners.
 */
package com.selledex.shopc.application.my.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.CountDownButton;
import com.xw.repo.xedittext.XEditText;

public class UpdatePhone1Activity_ViewBinding implements Unbinder {
  private UpdatePhone1Activity target;

  private View oauthBtnView;

  private View nextBtnView;

  @UiThread
  public UpdatePhone1Activity_ViewBinding(final UpdatePhone1Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", XEditText.class);
    target.oauthEt = Utils.findRequiredViewAsType(source, R.id.oauth_et, "field 'oauthEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oauth_btn, "field 'oauthBtn' and method 'onClick'");
    // Each button view is cast into its activity field and also kept in a private field, because
    // unbind needs the plain view to remove the listener.
    target.oauthBtn = Utils.castView(view, R.id.oauth_btn, "field 'oauthBtn'", CountDownButton.class);
    oauthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is passed on so that onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhone1Activity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEt = null;
    target.oauthEt = null;
    target.oauthBtn = null;
    target.nextBtn = null;

    oauthBtnView.setOnClickListener(null);
    oauthBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
