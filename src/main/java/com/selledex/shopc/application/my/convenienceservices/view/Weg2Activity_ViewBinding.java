/*
 * Connects Weg2Activity to its inflated layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then wires three clickable views to onViewClicked; unbind
 * reverses both steps. The constructor needs the layout to exist already. unbind may run only
 * once, since it nulls target and throws on a second call.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class Weg2Activity_ViewBinding implements Unbinder {
  private Weg2Activity target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View okButtonView;
  private View rechargeRecordView;
  private View helpCenterView;

  @UiThread
  public Weg2Activity_ViewBinding(final Weg2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.numbTv = Utils.findRequiredViewAsType(source, R.id.numb_tv, "field 'numbTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "method 'onViewClicked'");
    okButtonView = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself on
    // the next main-thread pass, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three clicks go to the same method, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onViewClicked'");
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Weg2Activity target = this.target;
    // Fails on a repeat call instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.typeIv = null;
    target.typeTv = null;
    target.companyTv = null;
    target.numbTv = null;
    target.moneyEt = null;

    // Removing the listeners releases the anonymous listeners, each of which captures target.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
  }
}
