/*
 * Wires UpdateInfoActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's fields. The confirm action and the birthday row get debouncing
 * click listeners that forward to onViewClicked. Those two views are also kept here so unbind can
 * detach their listeners. unbind clears all references and throws if it is called twice.
 */
package com.selledex.shopc.application.my.personalinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as cleared.
   */
  private UpdateInfoActivity target;

  private View viewActionTextRight;

  private View viewUpdateBirthday;

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These two views are both fields and click targets, so each is found once as a plain view and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.action_text_right, "field 'actionTextRight' and method 'onViewClicked'");
    // castView fails with the quoted description if the view is not a RelativeLayout.
    target.actionTextRight = Utils.castView(view, R.id.action_text_right, "field 'actionTextRight'", RelativeLayout.class);
    viewActionTextRight = view;
    // Debouncing drops rapid repeat taps, so a double tap on confirm does not reach onViewClicked
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are fields only; a missing id or a wrong type fails binding here.
    target.etUpdateNickname = Utils.findRequiredViewAsType(source, R.id.et_update_nickname, "field 'etUpdateNickname'", EditText.class);
    target.etUpdateRealname = Utils.findRequiredViewAsType(source, R.id.et_update_realname, "field 'etUpdateRealname'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.radioGroupID = Utils.findRequiredViewAsType(source, R.id.radioGroupID, "field 'radioGroupID'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_update_birthday, "field 'llUpdateBirthday' and method 'onViewClicked'");
    target.llUpdateBirthday = Utils.castView(view, R.id.ll_update_birthday, "field 'llUpdateBirthday'", LinearLayout.class);
    viewUpdateBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUpdateNickname = Utils.findRequiredViewAsType(source, R.id.ll_update_nickname, "field 'llUpdateNickname'", LinearLayout.class);
    target.llUpdateRealname = Utils.findRequiredViewAsType(source, R.id.ll_update_realname, "field 'llUpdateRealname'", LinearLayout.class);
    target.llUpdateSex = Utils.findRequiredViewAsType(source, R.id.ll_update_sex, "field 'llUpdateSex'", LinearLayout.class);
    target.tvUpdateBirthday = Utils.findRequiredViewAsType(source, R.id.tv_update_birthday, "field 'tvUpdateBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionTextRight = null;
    target.etUpdateNickname = null;
    target.etUpdateRealname = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radioGroupID = null;
    target.llUpdateBirthday = null;
    target.llUpdateNickname = null;
    target.llUpdateRealname = null;
    target.llUpdateSex = null;
    target.tvUpdateBirthday = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewActionTextRight.setOnClickListener(null);
    viewActionTextRight = null;
    viewUpdateBirthday.setOnClickListener(null);
    viewUpdateBirthday = null;
  }
}
