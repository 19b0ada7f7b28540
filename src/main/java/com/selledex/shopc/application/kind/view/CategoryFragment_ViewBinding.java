/*
 * Wires CategoryFragment's annotated fields to views found in a root view and connects the more
 * link's clicks to onViewClicked. Each required lookup throws if the view is missing or of the
 * wrong type, naming the quoted field in the message. unbind clears every field and the click
 * listener, and may run only once.
 */
package com.selledex.shopc.application.kind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can remove the click listener set on the more link.
   */
  private View moreView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.ivCategoryBanner = Utils.findRequiredViewAsType(source, R.id.iv_category_banner, "field 'ivCategoryBanner'", ImageView.class);
    target.greatRecyclerView = Utils.findRequiredViewAsType(source, R.id.greatRecyclerView, "field 'greatRecyclerView'", RecyclerView.class);
    target.tagIvHotBrand = Utils.findRequiredViewAsType(source, R.id.tag_iv_hot_brand, "field 'tagIvHotBrand'", ImageView.class);
    // Found as a plain View first because the same view becomes both the tvCategoryMore field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_category_more, "field 'tvCategoryMore' and method 'onViewClicked'");
    target.tvCategoryMore = Utils.castView(view, R.id.tv_category_more, "field 'tvCategoryMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hotBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotBrandRecyclerView, "field 'hotBrandRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryBanner = null;
    target.greatRecyclerView = null;
    target.tagIvHotBrand = null;
    target.tvCategoryMore = null;
    target.hotBrandRecyclerView = null;
    target.mNestedScrollView = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
