/*
 * Binds the toolbar, tab strip and ViewPager of the fuel card activity into its fields. unbind
 * nulls them and throws if it is called a second time.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;

public class FuelCardActivity_ViewBinding implements Unbinder {
  private FuelCardActivity target;

  @UiThread
  public FuelCardActivity_ViewBinding(FuelCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayoutCs = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout_cs, "field 'slidingTabLayoutCs'", SlidingTabLayout.class);
    target.viewPagerCs = Utils.findRequiredViewAsType(source, R.id.viewPager_cs, "field 'viewPagerCs'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelCardActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slidingTabLayoutCs = null;
    target.viewPagerCs = null;
  }
}
