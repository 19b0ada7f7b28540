/*
 * Connects a MallActivity to its inflated layout and later disconnects it. The constructor finds
 * eight views by id and writes each one straight into a field of the activity. It then finds four
 * clickable views and sends every click to the activity's single onViewClicked(View) handler
 * through a debouncing listener. Those four views are kept so that unbind() can remove their
 * listeners. unbind() works once per binding; a second call throws.
 */
package com.selledex.shopc.application.my.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.lqr.recyclerview.LQRRecyclerView;
import com.stx.xhb.xbanner.XBanner;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private MallActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the three view fields below serve the
   * same purpose.
   */
  private View viewSignBtn;

  private View viewDetailLayout;

  private View viewRecordLayout;

  private View viewRuleLayout;

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails here at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", XBanner.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LQRRecyclerView.class);
    // All four clickable views share one handler, and the activity tells them apart by the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.sign_btn, "method 'onViewClicked'");
    viewSignBtn = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_layout, "method 'onViewClicked'");
    viewDetailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
    viewRecordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_layout, "method 'onViewClicked'");
    viewRuleLayout = view;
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
    MallActivity target = this.target;
    // Reading the field and then clearing it makes a second call fail here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.muView = null;
    target.banner1 = null;
    target.scoreTv = null;
    target.dayTv = null;
    target.gradeTv = null;
    target.banner2 = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which was
    // captured as final in the constructor.
    viewSignBtn.setOnClickListener(null);
    viewSignBtn = null;
    viewDetailLayout.setOnClickListener(null);
    viewDetailLayout = null;
    viewRecordLayout.setOnClickListener(null);
    viewRecordLayout = null;
    viewRuleLayout.setOnClickListener(null);
    viewRuleLayout = null;
  }
}
