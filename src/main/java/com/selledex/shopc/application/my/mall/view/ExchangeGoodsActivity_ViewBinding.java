/*
 * Connects ExchangeGoodsActivity's annotated fields and click handler to the inflated views, and
 * later detaches them. The constructor looks up each required view by id and assigns it to the
 * matching activity field. It then routes clicks on the address row, the code button and the OK
 * button, through debouncing listeners, to the one onViewClicked handler, which switches on view
 * id. unbind clears every field and listener and may run only once.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.EditText;
import android.widget.ImageView;
import com.classic.common.MultipleStatusView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selledex.shopc.R;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It becomes null in unbind, which is how a second call
   * is detected.
   */
  private ExchangeGoodsActivity target;

  /**
   * These three click sources are not stored in activity fields. They are kept here so unbind can
   * remove their listeners.
   */
  private View viewAddressLayout;

  private View viewOauthBtn;

  private View viewOkBtn;

  @UiThread
  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a wrong type fails the binding, and the quoted
    // text names the member in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.oauthEt = Utils.findRequiredViewAsType(source, R.id.oauth_et, "field 'oauthEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    viewAddressLayout = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All three views reach the same
    // onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_btn, "method 'onViewClicked'");
    viewOauthBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    viewOkBtn = view;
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
    ExchangeGoodsActivity target = this.target;
    // A repeated unbind throws instead of passing silently, because target is nulled below before
    // anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.muView = null;
    target.coverIv = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.consigneeTv = null;
    target.addressTv = null;
    target.oauthEt = null;

    // Removing the listeners stops these views from holding references back to this binding and
    // the activity.
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewOauthBtn.setOnClickListener(null);
    viewOauthBtn = null;
    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
  }
}
