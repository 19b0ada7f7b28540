/*
 * Connects PetroChinaFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. The OK button and the record link also get a debouncing listener that forwards to
 * onViewClicked. unbind reverses all of this.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolGridView;

public class PetroChinaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PetroChinaFragment target;

  /**
   * Kept so that unbind can detach the listeners it attached.
   */
  private View btnCsOkView;
  private View rechargeRecordView;

  @UiThread
  public PetroChinaFragment_ViewBinding(final PetroChinaFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout or the view is not of the requested
    // type, so a layout change surfaces here rather than later.
    target.etPetroChinaNumber =
        Utils.findRequiredViewAsType(source, R.id.et_petrochina_number, "field 'etPetroChinaNumber'",
            EditText.class);
    target.gridviewCsTelBill =
        Utils.findRequiredViewAsType(source, R.id.gridview_cs_tel_bill, "field 'gridviewCsTelBill'",
            NoScroolGridView.class);
    // The description text names both the field and the method, so the error identifies what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "field 'btnCsOk' and method 'onViewClicked'");
    target.btnCsOk = Utils.castView(view, R.id.btn_cs_ok, "field 'btnCsOk'", RelativeLayout.class);
    btnCsOkView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, which keeps a double tap from creating two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
    target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.svRecharge = Utils.findRequiredViewAsType(source, R.id.sv_recharge, "field 'svRecharge'", ScrollView.class);
  }

  @Override @CallSuper public void unbind() {
    PetroChinaFragment target = this.target;
    // A second unbind call fails here instead of clearing fields on a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPetroChinaNumber = null;
    target.gridviewCsTelBill = null;
    target.btnCsOk = null;
    target.tvRechargeRecord = null;
    target.svRecharge = null;

    // Listeners are removed so the views no longer forward clicks to the fragment after unbinding.
    btnCsOkView.setOnClickListener(null);
    btnCsOkView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
  }
}
