/*
 * Connects GoodsFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's package-private fields, and routes taps on five layouts to onViewClicked.
 * References to those five views are kept so that unbind can detach their listeners. unbind clears
 * the fragment's fields and the listeners, and it works only once.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fang.linetextview.LineTextView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.widget.GoodsCollectView;
import com.selledex.shopc.base.view.CountDownView;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.stx.xhb.xbanner.XBanner;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what makes a second unbind fail.
   */
  private GoodsFragment target;

  /**
   * This field and the four that follow are kept only so unbind can remove their click listeners.
   */
  private View viewStandardLayout;

  private View viewContactLayout;

  private View viewMerchantLayout;

  private View viewAddCarLayout;

  private View viewBuyLayout;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is stored in its own field.
    View view;
    // Each lookup finds the view in source and casts it; the description string names the field in
    // the error raised when the view cannot be found.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.standardTv = Utils.findRequiredViewAsType(source, R.id.standard_tv, "field 'standardTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.goodsRb = Utils.findRequiredViewAsType(source, R.id.goods_rb, "field 'goodsRb'", SimpleRatingBar.class);
    target.serviceRb = Utils.findRequiredViewAsType(source, R.id.service_rb, "field 'serviceRb'", SimpleRatingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.collectView = Utils.findRequiredViewAsType(source, R.id.collect_view, "field 'collectView'", GoodsCollectView.class);
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cdView'", CountDownView.class);
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.limit_layout, "field 'limitLayout'", LinearLayout.class);
    target.limitFlag = Utils.findRequiredViewAsType(source, R.id.limit_flag, "field 'limitFlag'", TextView.class);
    target.limitInfo = Utils.findRequiredViewAsType(source, R.id.limt_info, "field 'limitInfo'", TextView.class);
    target.originalLtv = Utils.findRequiredViewAsType(source, R.id.original_ltv, "field 'originalLtv'", LineTextView.class);
    // All five clickable layouts call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.standard_layout, "method 'onViewClicked'");
    viewStandardLayout = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onViewClicked'");
    viewContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_layout, "method 'onViewClicked'");
    viewMerchantLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_layout, "method 'onViewClicked'");
    viewAddCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_layout, "method 'onViewClicked'");
    viewBuyLayout = view;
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
    GoodsFragment target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call sees null and fails.
    this.target = null;

    // Clearing the fields drops the fragment's references to the torn-down view tree.
    target.contentLayout = null;
    target.muView = null;
    target.banner = null;
    target.scrollView = null;
    target.standardTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.shopTv = null;
    target.addressTv = null;
    target.goodsRb = null;
    target.serviceRb = null;
    target.recyclerView = null;
    target.collectView = null;
    target.cdView = null;
    target.limitLayout = null;
    target.limitFlag = null;
    target.limitInfo = null;
    target.originalLtv = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // listener objects.
    viewStandardLayout.setOnClickListener(null);
    viewStandardLayout = null;
    viewContactLayout.setOnClickListener(null);
    viewContactLayout = null;
    viewMerchantLayout.setOnClickListener(null);
    viewMerchantLayout = null;
    viewAddCarLayout.setOnClickListener(null);
    viewAddCarLayout = null;
    viewBuyLayout.setOnClickListener(null);
    viewBuyLayout = null;
  }
}
