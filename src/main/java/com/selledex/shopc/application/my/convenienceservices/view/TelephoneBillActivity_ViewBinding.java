/*
 * Connects TelephoneBillActivity to its layout: the constructor fills five view fields by id and
 * routes clicks on four views, the confirm button, record link, help center and contact picker, to
 * the one onViewClicked method, which switches on the clicked view's id. unbind reverses each step
 * and may run only once; after it the activity's view fields are null and must not be used.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.EditText;
import com.selledex.shopc.base.view.NoScroolGridView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selledex.shopc.R;

public class TelephoneBillActivity_ViewBinding implements Unbinder {
  private TelephoneBillActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners and release them.
   */
  private View viewBtnCsOk;

  private View viewTvRechargeRecord;

  private View viewTvHelpCenter;

  private View viewAddressLayout;

  @UiThread
  public TelephoneBillActivity_ViewBinding(final TelephoneBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so the layout and these field types must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gridviewCsTelBill = Utils.findRequiredViewAsType(source, R.id.gridview_cs_tel_bill, "field 'gridviewCsTelBill'", NoScroolGridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_cs_telphone, "field 'editText'", EditText.class);
    target.svRecharge = Utils.findRequiredViewAsType(source, R.id.sv_recharge, "field 'svRecharge'", ScrollView.class);
    target.tvIconRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_icon_recharge_type, "field 'tvIconRechargeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "method 'onViewClicked'");
    viewBtnCsOk = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself, which helps keep a fast
    // double tap on confirm from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onViewClicked'");
    viewTvRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    viewTvHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    viewAddressLayout = view;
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
    TelephoneBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.gridviewCsTelBill = null;
    target.editText = null;
    target.svRecharge = null;
    target.tvIconRechargeType = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewBtnCsOk.setOnClickListener(null);
    viewBtnCsOk = null;
    viewTvRechargeRecord.setOnClickListener(null);
    viewTvRechargeRecord = null;
    viewTvHelpCenter.setOnClickListener(null);
    viewTvHelpCenter = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
  }
}
