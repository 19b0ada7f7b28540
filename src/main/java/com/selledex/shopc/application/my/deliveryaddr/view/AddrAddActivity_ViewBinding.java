/*
 * Connects AddrAddActivity's annotated fields and click handler to its inflated layout in the
 * Butter Knife style. The constructor looks up six views by id and assigns them into the activity,
 * then wires three clickable views to the single onViewClicked method. unbind reverses all of this
 * and may be called only once.
 */
package com.selledex.shopc.application.my.deliveryaddr.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.xw.repo.xedittext.XEditText;

public class AddrAddActivity_ViewBinding implements Unbinder {
  private AddrAddActivity target;

  private View viewCityNow;
  private View viewArea;
  private View viewSave;

  /**
   * Each required lookup throws if the id is missing or the view has another type, so a layout
   * change fails here rather than later.
   */
  @UiThread
  public AddrAddActivity_ViewBinding(final AddrAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.addradd_area_desc, "field 'tv_area'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.addradd_name, "field 'et_name'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.addradd_phone, "field 'et_phone'", XEditText.class);
    target.et_addrdetails = Utils.findRequiredViewAsType(source, R.id.addradd_addrdetails, "field 'et_addrdetails'", EditText.class);
    target.tvCityNowDesc = Utils.findRequiredViewAsType(source, R.id.tv_city_now_desc, "field 'tvCityNowDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city_now, "method 'onViewClicked'");
    viewCityNow = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its posted re-enable
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addradd_area, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addradd_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrAddActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_area = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_addrdetails = null;
    target.tvCityNowDesc = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewCityNow.setOnClickListener(null);
    viewCityNow = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
