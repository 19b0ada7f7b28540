/*
 * Draws five stars for a fractional rating and, once a listener is set, lets the user choose a
 * whole-star rating by tapping or dragging. setRating clamps to 0..5 and reports with fromUser
 * false, while touch reports with fromUser true. onMeasure asks for five default-size stars.
 * Drawing and hit-testing share starSize(), which fits the stars to the size the view was actually
 * given.
 */
package com.selledex.shopc.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selledex.shopc.R;

/**
 * 五星评分条（初始评分 app:srb_rating）；设置了监听后可点击或滑动评分（整星），否则只显示
 */
public class SimpleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float starSpacing;
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = 16 * density;
        starSpacing = 4 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        // The XML value is kept as given, without the clamp that setRating applies.
        rating = a.getFloat(R.styleable.SimpleRatingBar_srb_rating, 0);
        a.recycle();
    }

    public void setRating(float rating) {
        // 7 becomes 5 and -1 becomes 0; the listener is told even when the value did not change.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, false);
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (NUM_STARS * defaultStarSize + (NUM_STARS - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        // Stars stay square because the side is the smaller of the width share and the inner
        // height. With width 200, no padding and spacing 8: (200 - 32) / 5 = 33.6, which a 32 px
        // height caps to 32.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (NUM_STARS - 1) * starSpacing) / NUM_STARS;
        return Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(starPath, paint);
            // Rating 3.5 fills stars 0 to 2 fully, star 3 by half and star 4 not at all.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices lie 36° apart, starting at -90° so the first outer point is at the top;
            // even indices are outer points, odd ones sit at 40% of the radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float size = starSize();
            float x = event.getX() - getPaddingLeft();
            // Gives the star under the touch, counted from 1: with size 32 and spacing 8, x = 50
            // gives ceil(50 / 40) = 2. Touches at or left of the padding edge are raised to 1, so
            // touch cannot pick 0.
            int stars = (int) Math.ceil(x / (size + starSpacing));
            float newRating = Math.max(1, Math.min(NUM_STARS, stars));
            // Only a real change redraws and notifies, so dragging within one star reports once.
            if (newRating != rating) {
                rating = newRating;
                invalidate();
                listener.onRatingChanged(this, rating, true);
            }
        }
        return true;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
