/*
 * Binds SearchResultActivity's view fields and click handlers to the inflated layout through
 * ButterKnife's helpers. The constructor finds each required id, casts it to the field's type, and
 * sends clicks on the return, search and two sort views to onViewClicked through debouncing
 * listeners. The four clickable views are kept here so that unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.selledex.shopc.application.kind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SegmentTabLayout;
import com.selledex.shopc.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private SearchResultActivity target;

    /**
     * These four views are kept only so unbind can clear their click listeners.
     */
    private View returnView;
    private View searchView;
    private View gradeHighestView;
    private View salesHighestView;

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view1 = Utils.findRequiredView(view, R.id.view_return, "field 'viewReturn' and method 'onViewClicked'");
        target.viewReturn = Utils.castView(view1, R.id.view_return, "field 'viewReturn'", RelativeLayout.class);
        returnView = view1;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has been dispatched, so a quick double tap does not run onViewClicked twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
        target.viewSearch = Utils.castView(view1, R.id.view_search, "field 'viewSearch'", TextView.class);
        searchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_grade_highest, "field 'llGradeHighest' and method 'onViewClicked'");
        target.llGradeHighest = Utils.castView(view1, R.id.ll_grade_highest, "field 'llGradeHighest'", LinearLayout.class);
        gradeHighestView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_sales_highest, "field 'llSalesHighest' and method 'onViewClicked'");
        target.llSalesHighest = Utils.castView(view1, R.id.ll_sales_highest, "field 'llSalesHighest'", LinearLayout.class);
        salesHighestView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views have no click handlers, so they are only found and cast to their field
        // types.
        target.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(view, R.id.mSwipyRefreshLayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
        target.muView = Utils.findRequiredViewAsType(view, R.id.mu_view, "field 'muView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewReturn = null;
        target.viewSearch = null;
        target.llGradeHighest = null;
        target.llSalesHighest = null;
        target.tablayout = null;
        target.mRecyclerView = null;
        target.mSwipyRefreshLayout = null;
        target.muView = null;

        returnView.setOnClickListener(null);
        returnView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        gradeHighestView.setOnClickListener(null);
        gradeHighestView = null;
        salesHighestView.setOnClickListener(null);
        salesHighestView = null;
    }
}
