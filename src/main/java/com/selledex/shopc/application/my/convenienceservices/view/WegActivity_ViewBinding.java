/*
 * Connects WegActivity to its inflated layout. The constructor stores eight views in the
 * activity's fields and routes clicks on five views to onViewClicked, which tells them apart by
 * id; unbind clears the fields and the listeners. The constructor needs the inflated layout as
 * source. unbind works only once and throws on a repeat call, because it nulls target first.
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

public class WegActivity_ViewBinding implements Unbinder {
  private WegActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity never reads these fields.
   */
  private View areaLayoutView;
  private View firmLayoutView;
  private View okButtonView;
  private View rechargeRecordView;
  private View helpCenterView;

  @UiThread
  public WegActivity_ViewBinding(final WegActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaArr = Utils.findRequiredViewAsType(source, R.id.area_arr, "field 'areaArr'", ImageView.class);
    target.firmTv = Utils.findRequiredViewAsType(source, R.id.firm_tv, "field 'firmTv'", TextView.class);
    target.firmArr = Utils.findRequiredViewAsType(source, R.id.firm_arr, "field 'firmArr'", ImageView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    // Clicks on the area and company rows open the popups. The debounced listener lets a fast
    // double tap through once, so a popup is not shown and its arrow rotated twice.
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_layout, "method 'onViewClicked'");
    firmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm uses the same debounce, so a quick double tap reaches onViewClicked once and starts
    // Weg2Activity a single time.
    view = Utils.findRequiredView(source, R.id.btn_cs_ok, "method 'onViewClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WegActivity target = this.target;
    // Fails on a second call instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity; any later use of them in
    // WegActivity would throw.
    target.toolbar = null;
    target.typeIv = null;
    target.typeTv = null;
    target.areaTv = null;
    target.areaArr = null;
    target.firmTv = null;
    target.firmArr = null;
    target.numEt = null;

    // Each anonymous listener captures target, so the listeners are detached before the view
    // references are dropped.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    firmLayoutView.setOnClickListener(null);
    firmLayoutView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
  }
}
