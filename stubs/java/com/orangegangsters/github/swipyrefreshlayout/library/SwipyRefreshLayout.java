// Stand-in for OrangeGangsters' SwipyRefreshLayout: wraps one scrolling child; pulling it down at its
// top (or up at its bottom) past a threshold shows a spinner and calls the listener with the edge
// pulled. The edges come from app:srl_direction (top, bottom or both; top by default).
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.selledex.shopc.R;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final SwipyRefreshLayoutDirection direction;
    private final int touchSlop;
    private final float triggerDistance;
    private ProgressBar spinner;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private SwipyRefreshLayoutDirection dragging;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipyRefreshLayout);
        direction = SwipyRefreshLayoutDirection.values()[a.getInt(R.styleable.SwipyRefreshLayout_srl_direction, 0)];
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The spinner is created only in onFinishInflate, so calling this earlier throws a
        // NullPointerException here, where the library's indicator already exists after
        // construction.
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging != null) {
            SwipyRefreshLayoutDirection pulled = dragging;
            dragging = null;
            // Nothing is drawn while the finger is still moving; the library's circle follows the
            // pull, while here a plain ProgressBar appears only after release.
            if (Math.abs(ev.getY() - downY) > triggerDistance) {
                ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                        | (pulled == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
                spinner.requestLayout();
                setRefreshing(true);
                // There is no null check, so a pull released with no listener set throws here,
                // while the library skips the call when no listener is set.
                listener.onRefresh(pulled);
            }
        }
        return true;
    }

    /** Follows a gesture; true once it has become a pull on an allowed edge of the content. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == null && !refreshing) {
                    View content = getChildAt(0);
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && direction != SwipyRefreshLayoutDirection.BOTTOM
                            && !content.canScrollVertically(-1)) {
                        dragging = SwipyRefreshLayoutDirection.TOP;
                    } else if (dy < -touchSlop && direction != SwipyRefreshLayoutDirection.TOP
                            && !content.canScrollVertically(1)) {
                        dragging = SwipyRefreshLayoutDirection.BOTTOM;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                break;
        }
        return dragging != null;
    }
}
