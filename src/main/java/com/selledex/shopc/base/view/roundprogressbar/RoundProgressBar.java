/*
 * Draws a progress ring with the percentage as text in its center. setMax and setProgress store
 * their values and redraw, and percent() turns them into the whole number used for both the arc
 * sweep and the label.
 */
package com.selledex.shopc.base.view.roundprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    private int percent() {
        // Integer division truncates, so progress 2 of max 3 gives 66, not 67. A max of 0 or less
        // shows 0%.
        return max > 0 ? progress * 100 / max : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // Pulling the radius in by half the ring width keeps the stroke inside the view.
        float radius = center - ringWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(0xFFF5D2D1);
        canvas.drawCircle(center, center, radius, paint);
        paint.setColor(0xFFE8413C);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        // The sweep starts at the top (-90°) and runs clockwise; 25% gives a 90° arc.
        canvas.drawArc(oval, -90, 360f * percent() / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(center / 2);
        // The baseline is dropped by a sixth of the radius so the digits look vertically centered.
        canvas.drawText(percent() + "%", center, center + center / 6, paint);
    }
}
