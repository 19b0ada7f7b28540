/*
 * Wires an OrderDetailFragment to its inflated layout: the constructor looks up twenty-two views
 * under source by resource id and stores each in a field of the fragment. Seven of them also get a
 * click listener, and every one of those forwards its click to the fragment's single
 * onViewClicked(View) method. unbind() reverses this once, nulling the fragment's view fields and
 * detaching the seven listeners. The constructor must run on the UI thread after the layout
 * exists, and unbind may be called only once, because a second call throws.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolListView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks the bindings as
   * already released.
   */
  private OrderDetailFragment target;

  /**
   * The seven View fields hold the clickable views only so unbind() can remove their listeners;
   * the fragment's own typed fields are cleared separately.
   */
  private View callView;

  private View cancelOrderView;

  private View buyAgainView;

  private View goPayView;

  private View confirmReceiveView;

  private View evaluateView;

  private View lookEvaluateView;

  /**
   * The only ordering the constructor needs is that each clickable view is fetched, cast,
   * remembered and given its listener before the local view variable is reused for the next one.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout missing any of these ids fails at bind time instead
    // of leaving a null field.
    target.tvOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no, "field 'tvOrderDetailNo'", TextView.class);
    target.tvBtnOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_btn_order_detail_status, "field 'tvBtnOrderDetailStatus'", TextView.class);
    target.tvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'tvOrderDetailName'", TextView.class);
    target.tvOrderDetailTelNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_tel_num, "field 'tvOrderDetailTelNum'", TextView.class);
    target.tvOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'tvOrderDetailAddress'", TextView.class);
    target.tvOrderDetailShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_shop_name, "field 'tvOrderDetailShopName'", TextView.class);
    // For clickable views the lookup and the cast are split, so the untyped View can be kept in
    // callView for listener removal while the fragment gets the typed ImageView.
    view = Utils.findRequiredView(source, R.id.iv_order_detail_call, "field 'ivOrderDetailCall' and method 'onViewClicked'");
    target.ivOrderDetailCall = Utils.castView(view, R.id.iv_order_detail_call, "field 'ivOrderDetailCall'", ImageView.class);
    callView = view;
    // Butterknife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, and the anonymous class captures target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the fragment has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.nlvOrderDetailGoodsList = Utils.findRequiredViewAsType(source, R.id.nlv_order_detail_goods_list, "field 'nlvOrderDetailGoodsList'", NoScroolListView.class);
    target.tvOrderDetailDeliveryWay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_way, "field 'tvOrderDetailDeliveryWay'", TextView.class);
    target.tvOrderDetailDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_time, "field 'tvOrderDetailDeliveryTime'", TextView.class);
    target.tvOrderDetailGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_price, "field 'tvOrderDetailGoodsTotalPrice'", TextView.class);
    target.tvOrderDetailPriceAfterReduction = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_price_after_reduction, "field 'tvOrderDetailPriceAfterReduction'", TextView.class);
    target.tvOrderDetailDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_money, "field 'tvOrderDetailDeliveryMoney'", TextView.class);
    target.tvOrderDetailTruePay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_true_pay, "field 'tvOrderDetailTruePay'", TextView.class);
    // The MultipleStatusView from the third-party library is bound like a plain field and gets no
    // listener.
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_cancel_order, "field 'btnOrderDetailCancelOrder' and method 'onViewClicked'");
    target.btnOrderDetailCancelOrder = Utils.castView(view, R.id.btn_order_detail_cancel_order, "field 'btnOrderDetailCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_buy_again, "field 'btnOrderDetailBuyAgain' and method 'onViewClicked'");
    target.btnOrderDetailBuyAgain = Utils.castView(view, R.id.btn_order_detail_buy_again, "field 'btnOrderDetailBuyAgain'", TextView.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_go_pay, "field 'btnOrderDetailGoPay' and method 'onViewClicked'");
    target.btnOrderDetailGoPay = Utils.castView(view, R.id.btn_order_detail_go_pay, "field 'btnOrderDetailGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_confirm_receive, "field 'btnOrderDetailConfirmReceive' and method 'onViewClicked'");
    target.btnOrderDetailConfirmReceive = Utils.castView(view, R.id.btn_order_detail_confirm_receive, "field 'btnOrderDetailConfirmReceive'", TextView.class);
    confirmReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_evaluate, "field 'btnOrderDetailEvaluate' and method 'onViewClicked'");
    target.btnOrderDetailEvaluate = Utils.castView(view, R.id.btn_order_detail_evaluate, "field 'btnOrderDetailEvaluate'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_look_evaluate, "field 'btnOrderDetailLookEvaluate' and method 'onViewClicked'");
    target.btnOrderDetailLookEvaluate = Utils.castView(view, R.id.btn_order_detail_look_evaluate, "field 'btnOrderDetailLookEvaluate'", TextView.class);
    lookEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOrderDetailDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_delivery_time, "field 'rlOrderDetailDeliveryTime'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor's work; the annotation requires subclasses that override it to call
   * through.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call ends here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the field is cleared before the rest of the work, a failure further down still
    // leaves the binding marked as released.
    this.target = null;

    target.tvOrderDetailNo = null;
    target.tvBtnOrderDetailStatus = null;
    target.tvOrderDetailName = null;
    target.tvOrderDetailTelNum = null;
    target.tvOrderDetailAddress = null;
    target.tvOrderDetailShopName = null;
    target.ivOrderDetailCall = null;
    target.nlvOrderDetailGoodsList = null;
    target.tvOrderDetailDeliveryWay = null;
    target.tvOrderDetailDeliveryTime = null;
    target.tvOrderDetailGoodsTotalPrice = null;
    target.tvOrderDetailPriceAfterReduction = null;
    target.tvOrderDetailDeliveryMoney = null;
    target.tvOrderDetailTruePay = null;
    target.muView = null;
    target.btnOrderDetailCancelOrder = null;
    target.btnOrderDetailBuyAgain = null;
    target.btnOrderDetailGoPay = null;
    target.btnOrderDetailConfirmReceive = null;
    target.btnOrderDetailEvaluate = null;
    target.btnOrderDetailLookEvaluate = null;
    target.rlOrderDetailDeliveryTime = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener holds, so the view hierarchy no longer keeps the fragment reachable.
    callView.setOnClickListener(null);
    callView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    confirmReceiveView.setOnClickListener(null);
    confirmReceiveView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    lookEvaluateView.setOnClickListener(null);
    lookEvaluateView = null;
  }
}
