/*
 * Connects the payment activity's fields to views in an inflated layout and sends clicks from the
 * code button and both payment rows to the activity's onViewClicked. The constructor finds each
 * view by id and casts it to the field's type. For the three clickable views it also keeps the raw
 * view and attaches a debouncing listener. unbind nulls the activity's fields and detaches those
 * listeners so the layout no longer calls into the activity; after the first call, a second one
 * throws.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.CountDownButton;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value marks the binding as
   * already released.
   */
  private OrderPayActivity target;

  private View viewOauthBtn;

  private View viewAlipayLayout;

  private View viewWeixinPayLayout;

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'tvOrderPayMoney'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // The code button is bound as CountDownButton, so the layout's view with this id must be of
    // that type or the cast fails.
    view = Utils.findRequiredView(source, R.id.oauth_btn, "field 'oauthBtn' and method 'onViewClicked'");
    target.oauthBtn = Utils.castView(view, R.id.oauth_btn, "field 'oauthBtn'", CountDownButton.class);
    viewOauthBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which switches on the view id to send a code,
        // pay with Alipay or pay with WeChat.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", RelativeLayout.class);
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_pay_layout, "field 'weixinPayLayout' and method 'onViewClicked'");
    target.weixinPayLayout = Utils.castView(view, R.id.weixin_pay_layout, "field 'weixinPayLayout'", RelativeLayout.class);
    viewWeixinPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; no click handler is attached to it.
    target.llGoPay = Utils.findRequiredViewAsType(source, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOrderPayMoney = null;
    target.etAuthCode = null;
    target.oauthBtn = null;
    target.alipayLayout = null;
    target.weixinPayLayout = null;
    target.llGoPay = null;

    // Each saved view gets a null listener, so a late click after unbind cannot reach the cleared
    // activity.
    viewOauthBtn.setOnClickListener(null);
    viewOauthBtn = null;
    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
    viewWeixinPayLayout.setOnClickListener(null);
    viewWeixinPayLayout = null;
  }
}
