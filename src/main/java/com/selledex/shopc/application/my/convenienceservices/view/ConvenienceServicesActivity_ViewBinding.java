/*
 * Connects ConvenienceServicesActivity to its layout: the constructor looks up the toolbar, banner
 * and button grid by id and stores them in the activity's fields, then wires the fuel-card row to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.selledex.shopc.base.view.NoScroolGridView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import com.stx.xhb.xbanner.XBanner;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selledex.shopc.R;

public class ConvenienceServicesActivity_ViewBinding implements Unbinder {
  private ConvenienceServicesActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewRlCsFuelCard;

  @UiThread
  public ConvenienceServicesActivity_ViewBinding(final ConvenienceServicesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.gridviewCsBtn = Utils.findRequiredViewAsType(source, R.id.gridview_cs_btn, "field 'gridviewCsBtn'", NoScroolGridView.class);
    // Each findRequired lookup fails with an error naming the given field or method when source
    // has no view with that id, so binding stops as soon as the layout lacks one of these ids.
    view = Utils.findRequiredView(source, R.id.rl_cs_fuel_card, "method 'onViewClicked'");
    viewRlCsFuelCard = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself, which helps keep a
    // quick double tap from opening the fuel-card screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceServicesActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.gridviewCsBtn = null;

    viewRlCsFuelCard.setOnClickListener(null);
    viewRlCsFuelCard = null;
  }
}
