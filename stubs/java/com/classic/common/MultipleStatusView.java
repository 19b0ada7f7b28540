// Stand-in for qyxxjd's MultipleStatusView (com.classic.common): a FrameLayout that shows either its
// content (the children from the layout) or one of the loading, empty, error and no-network views.
// Obfuscated members as the app calls them: a() = showEmpty, b() = showError, c() = showLoading,
// d() = showNoNetwork, e() = showContent.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        onRetryClickListener = listener;
        if (errorView != null) errorView.setOnClickListener(listener);
        if (noNetworkView != null) noNetworkView.setOnClickListener(listener);
    }

    /** showEmpty */
    public void a() {
        // Status views are built in code with fixed texts, whereas the library inflates them from
        // the layouts named in its XML attributes.
        if (emptyView == null) emptyView = addStatusView(textView("暂无数据"));
        show(emptyView);
    }

    /** showError */
    public void b() {
        if (errorView == null) {
            errorView = addStatusView(textView("加载失败，点击重试"));
            errorView.setOnClickListener(onRetryClickListener);
        }
        show(errorView);
    }

    /** showLoading */
    public void c() {
        if (loadingView == null) loadingView = addStatusView(new ProgressBar(getContext()));
        show(loadingView);
    }

    /** showNoNetwork */
    public void d() {
        if (noNetworkView == null) {
            noNetworkView = addStatusView(textView("网络异常，点击重试"));
            noNetworkView.setOnClickListener(onRetryClickListener);
        }
        show(noNetworkView);
    }

    /** showContent */
    public void e() {
        show(null);
    }

    private TextView textView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View addStatusView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    /** Shows the given status view, or the content children when it is null, and hides the rest. */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean status = child == emptyView || child == errorView || child == loadingView || child == noNetworkView;
            child.setVisibility((status ? child == shown : shown == null) ? VISIBLE : GONE);
        }
    }
}
