/*
 * Binds the fragment's views from its root view into its fields and sends clicks from four of them
 * to onViewClicked, each through a debouncing listener. The clickable views are kept so that
 * unbind can detach their listeners. unbind nulls every bound field and may be called only once.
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

public class FixedlineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private FixedlineFragment target;

  /**
   * The four view fields are kept only so that unbind can remove the click listeners set here.
   */
  private View viewFixedlineOperator;

  private View viewCsOk;

  private View viewRechargeRecord;

  private View viewHelpCenter;

  @UiThread
  public FixedlineFragment_ViewBinding(final FixedlineFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail with an exception that names the field when the id is
    // missing from the layout or has another type.
    target.tvFixedlineOperator = Utils.findRequiredViewAsType(source, R.id.tv_fixedline_operator, "field 'tvFixedlineOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fixedline_operator, "field 'rlFixedlineOperator' and method 'onViewClicked'");
    target.rlFixedlineOperator = Utils.castView(view, R.id.rl_fixedline_operator, "field 'rlFixedlineOperator'", RelativeLayout.class);
    viewFixedlineOperator = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etFixedlineNumber = Utils.findRequiredViewAsType(source, R.id.et_fixedline_number, "field 'etFixedlineNumber'", EditText.class);
    target.gridviewCsTelBill = Utils.findRequiredViewAsType(source, R.id.gridview_cs_tel_bill, "field 'gridviewCsTelBill'", NoScroolGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "field 'btnCsOk' and method 'onViewClicked'");
    target.btnCsOk = Utils.castView(view, R.id.btn_cs_ok, "field 'btnCsOk'", RelativeLayout.class);
    viewCsOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
    target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
    viewRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "field 'tvHelpCenter' and method 'onViewClicked'");
    target.tvHelpCenter = Utils.castView(view, R.id.tv_help_center, "field 'tvHelpCenter'", TextView.class);
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svRecharge = Utils.findRequiredViewAsType(source, R.id.sv_recharge, "field 'svRecharge'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedlineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFixedlineOperator = null;
    target.rlFixedlineOperator = null;
    target.etFixedlineNumber = null;
    target.gridviewCsTelBill = null;
    target.btnCsOk = null;
    target.tvRechargeRecord = null;
    target.tvHelpCenter = null;
    target.svRecharge = null;

    // Removing the listeners stops the views from keeping the fragment reachable after the
    // bindings are cleared.
    viewFixedlineOperator.setOnClickListener(null);
    viewFixedlineOperator = null;
    viewCsOk.setOnClickListener(null);
    viewCsOk = null;
    viewRechargeRecord.setOnClickListener(null);
    viewRechargeRecord = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
  }
}
