/*
 * Binds SeekActivity's edit text, suggestion grid and history list, and sends clicks on the
 * return, search and clear views to its onClick through ButterKnife's debouncing listeners. The
 * clickable views are held here only so that unbind can remove their listeners. unbind clears the
 * activity's bound fields and throws if it is called a second time.
 */
package com.selledex.shopc.application.kind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selledex.shopc.R;
import com.selledex.shopc.base.view.NoScroolGridView;

public class SeekActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call hits the check and throws.
     */
    private SeekActivity target;

    private View returnView;
    private View seekView;
    private View clearView;

    @UiThread
    public SeekActivity_ViewBinding(final SeekActivity target, View view) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is not in the inflated layout.
        target.seekEt = Utils.findRequiredViewAsType(view, R.id.seek_et, "field 'seekEt'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(view, R.id.grid_view, "field 'gridView'", NoScroolGridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view1;
        // These three views have no fields on the activity, so only the listener is attached and
        // the view is kept for unbind.
        view1 = Utils.findRequiredView(view, R.id.view_return, "method 'onClick'");
        returnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.view_seek, "method 'onClick'");
        seekView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.clear_layout, "method 'onClick'");
        clearView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeat call fails before it touches
        // anything.
        SeekActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekEt = null;
        target.gridView = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from keeping the finished activity reachable
        // through them.
        returnView.setOnClickListener(null);
        returnView = null;
        seekView.setOnClickListener(null);
        seekView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
