/*
 * Butter Knife binding for LoginActivity. The constructor looks up each annotated view by id in
 * source and assigns it to the activity's fields. It also wires the code and login buttons to
 * onViewClicked through debouncing listeners. It keeps those two button views so that unbind can
 * detach their listeners. unbind nulls every field and may run only once.
 */
package com.selledex.shopc.application.login.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.CountDownButton;
import com.xw.repo.xedittext.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private LoginActivity target;

  private View oauthBtnView;
  private View loginBtnView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'phoneEt'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.oauth_btn, "field 'oauthBtn' and method 'onViewClicked'");
    target.oauthBtn = Utils.castView(view, R.id.oauth_btn, "field 'oauthBtn'", CountDownButton.class);
    oauthBtnView = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.splashRl = Utils.findRequiredViewAsType(source, R.id.splash_rl, "field 'splashRl'", RelativeLayout.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'skipBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEt = null;
    target.etAuthCode = null;
    target.oauthBtn = null;
    target.loginBtn = null;
    target.splashRl = null;
    target.skipBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    oauthBtnView.setOnClickListener(null);
    oauthBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
