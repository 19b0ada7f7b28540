/*
 * Binds SystemWebActivity's toolbar, content container and status view from a source view. unbind
 * nulls the three fields and throws if it is called after the bindings were cleared.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;

public class SystemWebActivity_ViewBinding implements Unbinder {
    private SystemWebActivity target;

    @UiThread
    public SystemWebActivity_ViewBinding(SystemWebActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // content_view must be a LinearLayout here, because initView passes LinearLayout params
        // when it places the web view inside it.
        target.container = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'container'", LinearLayout.class);
        target.muView = Utils.findRequiredViewAsType(source, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.container = null;
        target.muView = null;
    }
}
