/*
 * Binds MsgActivity's toolbar, frame layout and tab layout from a source view, and sends clicks on
 * two right-side action images to the activity's onViewClicked. The clicked view is passed along,
 * so one handler can tell the two images apart. The constructor does every lookup and attaches
 * both listeners at once. unbind undoes this and works only once: it clears the target, the three
 * fields and both retained click views.
 */
package com.selledex.shopc.application.msg.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selledex.shopc.R;

public class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    /**
     * Kept only so unbind can remove this view's click listener, because the activity has no field
     * for either action image.
     */
    private View viewActionImgRightSub;
    private View viewActionImgRight;

    @UiThread
    public MsgActivity_ViewBinding(final MsgActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        // findRequiredView fails on a missing id instead of returning null, so the listener below
        // always has a view to attach to.
        view = Utils.findRequiredView(source, R.id.action_img_right_sub, "method 'onViewClicked'");
        viewActionImgRightSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_img_right, "method 'onViewClicked'");
        viewActionImgRight = view;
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
        MsgActivity target = this.target;
        // The first unbind nulls the target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.frameLayout = null;
        target.tabLayout = null;

        // Removing the listeners drops the anonymous classes, which still hold the final target
        // reference.
        viewActionImgRightSub.setOnClickListener(null);
        viewActionImgRightSub = null;
        viewActionImgRight.setOnClickListener(null);
        viewActionImgRight = null;
    }
}
