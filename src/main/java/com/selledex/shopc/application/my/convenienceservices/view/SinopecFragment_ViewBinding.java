/*
 * Connects SinopecFragment to its view: the constructor stores the card-number field, amount grid
 * and scroll view in the fragment's fields and routes clicks on the confirm button and the record
 * link to the one onViewClicked method, which tells them apart by id. unbind clears those fields
 * and listeners and may run only once.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.EditText;
import com.selledex.shopc.base.view.NoScroolGridView;
import android.widget.ScrollView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selledex.shopc.R;

public class SinopecFragment_ViewBinding implements Unbinder {
  private SinopecFragment target;

  /**
   * The two click views are kept only so unbind can detach their listeners.
   */
  private View viewBtnCsOk;

  private View viewTvRechargeRecord;

  @UiThread
  public SinopecFragment_ViewBinding(final SinopecFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when source has no view with that
    // id or the view has another type.
    target.etSinopecNumber = Utils.findRequiredViewAsType(source, R.id.et_sinopec_number, "field 'etSinopecNumber'", EditText.class);
    target.gridviewCsTelBill = Utils.findRequiredViewAsType(source, R.id.gridview_cs_tel_bill, "field 'gridviewCsTelBill'", NoScroolGridView.class);
    target.svRecharge = Utils.findRequiredViewAsType(source, R.id.sv_recharge, "field 'svRecharge'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "method 'onViewClicked'");
    viewBtnCsOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClicked switches on its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SinopecFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSinopecNumber = null;
    target.gridviewCsTelBill = null;
    target.svRecharge = null;

    viewBtnCsOk.setOnClickListener(null);
    viewBtnCsOk = null;
    viewTvRechargeRecord.setOnClickListener(null);
    viewTvRechargeRecord = null;
  }
}
