/*
 * Binds five views of UpdatePhone2Activity by id and sends clicks on the code and commit buttons
 * to the activity's onClick through debouncing listeners. The code button view must be a
 * CountDownButton and the commit view a Button, or the cast fails at bind time. unbind nulls every
 * field and removes both listeners.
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

/**
 * Binds UpdatePhone2Activity's views. Both buttons share one handler, and unbind must run at most
 * once.
 */
public class UpdatePhone2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null as the first step of unbind, which is what makes a repeated call throw.
   */
  private UpdatePhone2Activity target;

  /**
   * Raw View references for the two clickable views. They are kept so unbind can still clear their
   * listeners after the typed fields are nulled.
   */
  private View oauthBtnView;

  private View commitBtnView;

  @UiThread
  public UpdatePhone2Activity_ViewBinding(final UpdatePhone2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", XEditText.class);
    target.oauthEt = Utils.findRequiredViewAsType(source, R.id.oauth_et, "field 'oauthEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oauth_btn, "field 'oauthBtn' and method 'onClick'");
    // castView checks the found view against CountDownButton, and its error message names the
    // field if the check fails.
    target.oauthBtn = Utils.castView(view, R.id.oauth_btn, "field 'oauthBtn'", CountDownButton.class);
    oauthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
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
    UpdatePhone2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEt = null;
    target.oauthEt = null;
    target.oauthBtn = null;
    target.commitBtn = null;

    oauthBtnView.setOnClickListener(null);
    oauthBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
