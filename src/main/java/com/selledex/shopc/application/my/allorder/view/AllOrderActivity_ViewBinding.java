/*
 * Wires AllOrderActivity's fields to views found in the given source view, and sends clicks on two
 * of those views to onViewClicked. The constructor looks up every view by id and fails at once if
 * a view is missing or has the wrong type. unbind later nulls those fields and removes the two
 * click listeners. It may run only once, because a second call throws.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AllOrderActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View actionImgRightView;
  private View actionTextRightView;

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewReturn = Utils.findRequiredViewAsType(source, R.id.view_return, "field 'viewReturn'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    // Looked up once and used for both the field and the click listener, so the listener is on the
    // same view the field refers to.
    view = Utils.findRequiredView(source, R.id.action_img_right, "field 'actionImgRight' and method 'onViewClicked'");
    target.actionImgRight = Utils.castView(view, R.id.action_img_right, "field 'actionImgRight'", RelativeLayout.class);
    actionImgRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts after
    // each click has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_text_right, "field 'actionTextRight' and method 'onViewClicked'");
    target.actionTextRight = Utils.castView(view, R.id.action_text_right, "field 'actionTextRight'", RelativeLayout.class);
    actionTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'viewSearch'", EditText.class);
    target.iconReturn = Utils.findRequiredViewAsType(source, R.id.icon_return, "field 'iconReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.viewReturn = null;
    target.titleCenter = null;
    target.iconRight = null;
    target.actionImgRight = null;
    target.titleRight = null;
    target.actionTextRight = null;
    target.viewSearch = null;
    target.iconReturn = null;

    // Removing the listeners drops the anonymous classes' references to the target, so these views
    // no longer keep the activity reachable.
    actionImgRightView.setOnClickListener(null);
    actionImgRightView = null;
    actionTextRightView.setOnClickListener(null);
    actionTextRightView = null;
  }
}
