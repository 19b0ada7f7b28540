/*
 * Wires PersonalInfoActivity to its layout. The constructor looks up each required view by id,
 * stores the toolbar and text views into the activity's fields, and attaches debouncing click
 * listeners on the four rows that forward to onViewClicked. The rows are also kept here so unbind
 * can detach their listeners. unbind then clears every reference and may run only once.
 */
package com.selledex.shopc.application.my.personalinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonalInfoActivity target;

  /**
   * Row views are held only so unbind can remove their click listeners.
   */
  private View viewNickname;

  private View viewName;

  private View viewSex;

  private View viewBirthday;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPersonalInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_nickname, "field 'tvPersonalInfoNickname'", TextView.class);
    target.tvPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_name, "field 'tvPersonalInfoName'", TextView.class);
    target.tvPersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_sex, "field 'tvPersonalInfoSex'", TextView.class);
    target.tvPersonalInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_birthday, "field 'tvPersonalInfoBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info_nickname, "method 'onViewClicked'");
    viewNickname = view;
    // Every row forwards to the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_info_birthday, "method 'onViewClicked'");
    viewBirthday = view;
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
    PersonalInfoActivity target = this.target;
    // A second call finds target already null and throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPersonalInfoNickname = null;
    target.tvPersonalInfoName = null;
    target.tvPersonalInfoSex = null;
    target.tvPersonalInfoBirthday = null;

    // Removing the listeners drops their captured references to the activity, not just this
    // object's fields.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
