/*
 * Binds SystemMsgFragment's list view, refresh layout and status view from a source view. The row
 * clicks are attached in the fragment itself, so nothing else is wired here. unbind nulls the
 * three fields and throws on a second call.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SystemMsgFragment_ViewBinding implements Unbinder {
    private SystemMsgFragment target;

    @UiThread
    public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.swipyLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'swipyLayout'", SwipyRefreshLayout.class);
        // Every lookup is required, so a layout without mu_view fails at bind time and not later
        // in initView.
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.listView = null;
        target.swipyLayout = null;
        target.muView = null;
    }
}
