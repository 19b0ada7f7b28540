/*
 * Wires the views of a MyFragment's layout into the fragment with ButterKnife's helpers and routes
 * taps on eighteen of them to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each view by id in the given root, assigns thirteen of them to fragment fields, keeps
 * its own reference to every clickable view and attaches a debouncing listener to it. unbind()
 * reverses this. It clears the fragment's fields, detaches each listener and drops the references,
 * and it may be called only once per binding.
 */
package com.selledex.shopc.application.my.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks. It is set in the constructor and nulled by
   * unbind(), whose null check uses it to reject a second call.
   */
  private MyFragment target;

  /**
   * This field, like each View field below, is kept only so unbind() can remove the click
   * listener. It holds the six views that also fill a fragment field and the twelve that are only
   * clickable.
   */
  private View ivMyAvatarView;

  private View tvMyNameView;

  private View rlMyWaitPayView;

  private View rlMyWaitReceiveView;

  private View rlMyWaitEvaluateView;

  private View rlMyUseHelpView;

  private View ivMySettingView;

  private View ivMyMsgView;

  private View tvMyPersonalInfoView;

  private View tvMyLookAllOrderView;

  private View rlMyPointsMallView;

  private View rlMyCouponView;

  private View rlMyCollectView;

  private View rlMyReceiveGoodAddressView;

  private View rlMyTelView;

  private View rlMySettingView;

  private View rlMyShareView;

  private View rlMyCsView;

  /**
   * Must run on the main thread, after the hierarchy under source is inflated. Every lookup is
   * required: if an id is absent from source, or a view is not of the expected class, the
   * ButterKnife helpers throw. The string passed in names the field or method in the error
   * message, and any fields assigned before the failure stay assigned.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then cast for the field,
    // stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_my_avatar, "field 'ivMyAvatar' and method 'onViewClicked'");
    target.ivMyAvatar = Utils.castView(view, R.id.iv_my_avatar, "field 'ivMyAvatar'", CircleImageView.class);
    ivMyAvatarView = view;
    // The debouncing listener ignores a click that arrives before an earlier accepted click has
    // been re-enabled on the main thread, so a quick double tap calls onViewClicked once. Every
    // listener forwards only the tapped view, so the fragment must tell the eighteen views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
    target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    tvMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and casts in one step. No
    // reference is kept here because these views get no listener to remove.
    target.tvMyMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_my_member_grade, "field 'tvMyMemberGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wait_pay, "field 'rlMyWaitPay' and method 'onViewClicked'");
    target.rlMyWaitPay = Utils.castView(view, R.id.rl_my_wait_pay, "field 'rlMyWaitPay'", RelativeLayout.class);
    rlMyWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wait_receive, "field 'rlMyWaitReceive' and method 'onViewClicked'");
    target.rlMyWaitReceive = Utils.castView(view, R.id.rl_my_wait_receive, "field 'rlMyWaitReceive'", RelativeLayout.class);
    rlMyWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wait_evaluate, "field 'rlMyWaitEvaluate' and method 'onViewClicked'");
    target.rlMyWaitEvaluate = Utils.castView(view, R.id.rl_my_wait_evaluate, "field 'rlMyWaitEvaluate'", RelativeLayout.class);
    rlMyWaitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_use_help, "field 'rlMyUseHelp' and method 'onViewClicked'");
    target.rlMyUseHelp = Utils.castView(view, R.id.rl_my_use_help, "field 'rlMyUseHelp'", RelativeLayout.class);
    rlMyUseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.llWaitReceive = Utils.findRequiredViewAsType(source, R.id.ll_wait_receive, "field 'llWaitReceive'", LinearLayout.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    target.llWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    target.tagIvMyWaitPay = Utils.findRequiredViewAsType(source, R.id.tag_iv_my_wait_pay, "field 'tagIvMyWaitPay'", ImageView.class);
    target.svMy = Utils.findRequiredViewAsType(source, R.id.svMy, "field 'svMy'", LinearLayout.class);
    // From here on each view is only a click target. The description names just the method, no
    // fragment field is set, and the view is held only for unbind().
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_msg, "method 'onViewClicked'");
    ivMyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_personal_info, "method 'onViewClicked'");
    tvMyPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_look_all_order, "method 'onViewClicked'");
    tvMyLookAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_points_mall, "method 'onViewClicked'");
    rlMyPointsMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "method 'onViewClicked'");
    rlMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onViewClicked'");
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_receive_good_address, "method 'onViewClicked'");
    rlMyReceiveGoodAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_tel, "method 'onViewClicked'");
    rlMyTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting, "method 'onViewClicked'");
    rlMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_share, "method 'onViewClicked'");
    rlMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cs, "method 'onViewClicked'");
    rlMyCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super. Clearing this.target before anything else makes a
   * second call hit the null check and throw IllegalStateException. Without that check, a second
   * call would dereference listener fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // object itself lives on.
    target.ivMyAvatar = null;
    target.tvMyName = null;
    target.tvMyMemberGrade = null;
    target.rlMyWaitPay = null;
    target.rlMyWaitReceive = null;
    target.rlMyWaitEvaluate = null;
    target.rlMyUseHelp = null;
    target.llWaitPay = null;
    target.llWaitReceive = null;
    target.signImg = null;
    target.llWaitEvaluate = null;
    target.tagIvMyWaitPay = null;
    target.svMy = null;

    // Removing each listener matters because the anonymous listeners capture the fragment, so a
    // view still holding one would keep the fragment reachable.
    ivMyAvatarView.setOnClickListener(null);
    ivMyAvatarView = null;
    tvMyNameView.setOnClickListener(null);
    tvMyNameView = null;
    rlMyWaitPayView.setOnClickListener(null);
    rlMyWaitPayView = null;
    rlMyWaitReceiveView.setOnClickListener(null);
    rlMyWaitReceiveView = null;
    rlMyWaitEvaluateView.setOnClickListener(null);
    rlMyWaitEvaluateView = null;
    rlMyUseHelpView.setOnClickListener(null);
    rlMyUseHelpView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    ivMyMsgView.setOnClickListener(null);
    ivMyMsgView = null;
    tvMyPersonalInfoView.setOnClickListener(null);
    tvMyPersonalInfoView = null;
    tvMyLookAllOrderView.setOnClickListener(null);
    tvMyLookAllOrderView = null;
    rlMyPointsMallView.setOnClickListener(null);
    rlMyPointsMallView = null;
    rlMyCouponView.setOnClickListener(null);
    rlMyCouponView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlMyReceiveGoodAddressView.setOnClickListener(null);
    rlMyReceiveGoodAddressView = null;
    rlMyTelView.setOnClickListener(null);
    rlMyTelView = null;
    rlMySettingView.setOnClickListener(null);
    rlMySettingView = null;
    rlMyShareView.setOnClickListener(null);
    rlMyShareView = null;
    rlMyCsView.setOnClickListener(null);
    rlMyCsView = null;
  }
}
