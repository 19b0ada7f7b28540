/*
 * Binds FriendFragment's recycler view, refresh layout and status view from a source view. These
 * three lookups are all the binding does, because this fragment's click handling lives in its
 * adapter listener. unbind nulls the same fields and fails if it is called again.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
    private FriendFragment target;

    @UiThread
    public FriendFragment_ViewBinding(FriendFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipyLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'swipyLayout'", SwipyRefreshLayout.class);
        // A missing id makes the lookup fail here, before initView can use the view.
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind hits the check above and throws.
        this.target = null;

        target.recyclerView = null;
        target.swipyLayout = null;
        target.muView = null;
    }
}
