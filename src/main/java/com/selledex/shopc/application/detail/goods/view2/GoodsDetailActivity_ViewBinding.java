/*
 * Binds GoodsDetailActivity's four view fields and wires the return and menu views to
 * onViewClicked. References to those two views are kept so unbind can detach their listeners.
 * unbind clears everything and throws if called a second time.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScrollViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View viewReturn;

  private View viewMenu;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.rlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_return, "method 'onViewClicked'");
    viewReturn = view;
    // DebouncingOnClickListener forwards the click to doClick, which passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_menu, "method 'onViewClicked'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.muView = null;
    target.rlGoodsDetail = null;

    // Removing the listeners drops the anonymous classes, which capture target.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
