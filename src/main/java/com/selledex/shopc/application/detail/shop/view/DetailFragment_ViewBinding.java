/*
 * Connects DetailFragment to its inflated layout. The constructor looks up the four views the
 * fragment reads and routes clicks on the chat, phone and address layouts to onViewClicked. unbind
 * reverses this and can run only once per instance.
 */
package com.selledex.shopc.application.detail.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  private View chatLayoutView;

  private View phoneLayoutView;

  private View addrLayoutView;

  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing or the view has the wrong type, the constructor
    // throws with the field named in the message.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.chat_layout, "method 'onViewClicked'");
    // The clickable layouts are kept in fields only so that unbind can remove their listeners
    // later.
    chatLayoutView = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a fast
    // double tap does not start dialing or chat twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_layout, "method 'onViewClicked'");
    addrLayoutView = view;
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
    DetailFragment target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes DetailFragment.refresh see muView as null after unbinding
    // and only store the id.
    target.phoneTv = null;
    target.addressTv = null;
    target.timeTv = null;
    target.muView = null;

    // Listeners are cleared before the references are dropped, so the layouts no longer point back
    // at the fragment.
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    addrLayoutView.setOnClickListener(null);
    addrLayoutView = null;
  }
}
