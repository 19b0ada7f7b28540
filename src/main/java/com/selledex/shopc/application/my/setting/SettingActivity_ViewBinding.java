/*
 * Binds SettingActivity's views. The constructor looks up the toolbar and page layout into the
 * activity's fields and gives each of the seven clickable rows a debounced listener that forwards
 * to onViewClicked. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. unbind may run only once: it clears the activity's fields, every listener and
 * every view reference held here.
 */
package com.selledex.shopc.application.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and later uses that null as the marker that the bindings were already
   * cleared.
   */
  private SettingActivity target;

  private View viewUpdatePwd;

  private View viewUpdatePhone;

  private View viewAbout;

  private View viewReleaseUs;

  private View viewCleanCache;

  private View viewAdvise;

  private View viewLogout;

  /**
   * Runs on the UI thread. A findRequired lookup fails with an error quoting the given field or
   * method text when the id is missing from the layout or the view has the wrong type.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, and each result is copied into its matching
    // field before the next lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_update_pwd, "method 'onViewClicked'");
    viewUpdatePwd = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_update_phone, "method 'onViewClicked'");
    viewUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_release_us, "method 'onViewClicked'");
    viewReleaseUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_clean_cache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_advise, "method 'onViewClicked'");
    viewAdvise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_setting_logout, "method 'onViewClicked'");
    viewLogout = view;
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
    SettingActivity target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.llAll = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewReleaseUs.setOnClickListener(null);
    viewReleaseUs = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewAdvise.setOnClickListener(null);
    viewAdvise = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
