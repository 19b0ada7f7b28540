/*
 * Connects EvaluateFragment to its inflated layout by looking up the fourteen views it uses,
 * assigning them to its fields, and clearing them again in unbind. No click listeners are set
 * here; the fragment wires the radio group and pull-to-refresh itself in initViews, which
 * therefore needs this constructor to have run first.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.base.view.SimpleRatingBar;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    // target is kept so that unbind can reach the fragment's fields.
    this.target = target;

    // Every lookup is required and typed: a missing id, or a view of another class, throws at once
    // with the field name in the message, so any layout change must keep these ids and types.
    target.allEvaluateTv = Utils.findRequiredViewAsType(source, R.id.all_evaluate_tv, "field 'allEvaluateTv'", TextView.class);
    target.goodsRb = Utils.findRequiredViewAsType(source, R.id.goods_rb, "field 'goodsRb'", SimpleRatingBar.class);
    target.goodsScoreTv = Utils.findRequiredViewAsType(source, R.id.goods_score_tv, "field 'goodsScoreTv'", TextView.class);
    target.serviceRb = Utils.findRequiredViewAsType(source, R.id.service_rb, "field 'serviceRb'", SimpleRatingBar.class);
    target.serviceScoreTv = Utils.findRequiredViewAsType(source, R.id.service_score_tv, "field 'serviceScoreTv'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.allRbtn = Utils.findRequiredViewAsType(source, R.id.all_rbtn, "field 'allRbtn'", RadioButton.class);
    target.highRbtn = Utils.findRequiredViewAsType(source, R.id.high_rbtn, "field 'highRbtn'", RadioButton.class);
    target.middleRbtn = Utils.findRequiredViewAsType(source, R.id.middle_rbtn, "field 'middleRbtn'", RadioButton.class);
    target.lowRbtn = Utils.findRequiredViewAsType(source, R.id.low_rbtn, "field 'lowRbtn'", RadioButton.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NestFullListView.class);
    target.swipyLayout = Utils.findRequiredViewAsType(source, R.id.swipy_layout, "field 'swipyLayout'", SwipyRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, refresh finds muView null and only stores the new id; any other
    // method that touches these views would fail until they are bound again.
    target.allEvaluateTv = null;
    target.goodsRb = null;
    target.goodsScoreTv = null;
    target.serviceRb = null;
    target.serviceScoreTv = null;
    target.radioGroup = null;
    target.allRbtn = null;
    target.highRbtn = null;
    target.middleRbtn = null;
    target.lowRbtn = null;
    target.muView = null;
    target.listView = null;
    target.swipyLayout = null;
    target.scrollview = null;
  }
}
