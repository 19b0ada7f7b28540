/*
 * Draws a round check box and toggles it on each click through a click listener set in the
 * constructor. setChecked stores the state, redraws and notifies the listener, while
 * setCheckedNoEvent only stores and redraws. The view asks for a 20 dp square and draws into the
 * smaller of its two sides.
 */
package com.selledex.shopc.base.view.SmoCheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：点击切换选中状态并回调监听
 */
public class SmoothCheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final float defaultSize;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSize = 20 * context.getResources().getDisplayMetrics().density;
        // A later setOnClickListener call on this view replaces this toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置选中状态并回调监听
     */
    public void setChecked(boolean checked) {
        setCheckedNoEvent(checked);
        if (listener != null) {
            // Called even when the new state equals the old one.
            listener.onCheckedChanged(this, checked);
        }
    }

    /**
     * 只设置选中状态，不回调
     */
    public void setCheckedNoEvent(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) defaultSize, widthMeasureSpec), resolveSize((int) defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float c = size / 2;
        // A 24 px box gets a 2 px stroke, used by both the tick and the outline.
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE8413C);
            canvas.drawCircle(c, c, c, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            tickPath.reset();
            // Tick points are fractions of the side, so the mark scales with the box.
            tickPath.moveTo(size * 0.27f, size * 0.5f);
            tickPath.lineTo(size * 0.44f, size * 0.66f);
            tickPath.lineTo(size * 0.74f, size * 0.36f);
            canvas.drawPath(tickPath, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFCCCCCC);
            // Shrinking the radius by half the stroke keeps the whole ring inside the view.
            canvas.drawCircle(c, c, c - stroke / 2, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
