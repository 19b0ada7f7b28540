/*
 * Draws an add-to-cart button on the canvas: at count 0 only the plus circle shows, and above 0 a
 * minus circle and the count fade in to its left. expandFraction drives that drawing. increase and
 * decrease animate it over 300 ms only when count crosses between 0 and 1, while updateCount jumps
 * straight to the end state. Only a released tap acts: the right third adds, the left third
 * subtracts, and at count 0 any tap adds.
 */
package com.selledex.shopc.base.view.shop_btn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 加入购物车按钮：数量为0时只显示加号，大于0时展开为 减号 数量 加号（带展开/收起动画）
 */
public class AnimShopButton extends View {

    protected int count;
    protected int maxCount = Integer.MAX_VALUE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimListener animListener;
    /**
     * 0为收起，1为展开
     */
    private float expandFraction;
    private ValueAnimator animator;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAnimalListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    public int getCount() {
        return count;
    }

    /**
     * 直接设置数量，无动画
     */
    public void updateCount(int count) {
        this.count = count;
        expandFraction = count > 0 ? 1 : 0;
        invalidate();
    }

    protected void increase() {
        if (count < maxCount) {
            count++;
            // Only the step from 0 to 1 expands and notifies the listener with 1.
            if (count == 1) {
                animateTo(1);
                if (animListener != null) {
                    animListener.onStateChanged(1);
                }
            }
            invalidate();
        }
    }

    protected void decrease() {
        if (count > 0) {
            count--;
            if (count == 0) {
                animateTo(0);
                if (animListener != null) {
                    animListener.onStateChanged(0);
                }
            }
            invalidate();
        }
    }

    private void animateTo(float target) {
        // Cancelling first keeps two animators from writing expandFraction. The new one starts
        // from the current fraction, so reversing midway has no jump.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expandFraction, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expandFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With width 300, a tap released at x 250 adds and one at x 50 subtracts. A tap in the
            // middle third does nothing unless count is 0.
            if (count == 0 || event.getX() > getWidth() * 2 / 3f) {
                increase();
            } else if (event.getX() < getWidth() / 3f) {
                decrease();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        float addX = getWidth() - r;
        // 减号从加号的位置向左滑出
        float minusX = addX - (getWidth() - 2 * r) * expandFraction;
        paint.setStyle(Paint.Style.FILL);
        if (expandFraction > 0) {
            paint.setColor(0xFFCCCCCC);
            // setColor also sets alpha, so alpha is reapplied after each color change to fade all
            // three pieces together.
            paint.setAlpha((int) (255 * expandFraction));
            canvas.drawCircle(minusX, r, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (255 * expandFraction));
            paint.setTextSize(r * 1.4f);
            canvas.drawText("-", minusX, r + r / 2, paint);
            paint.setColor(0xFF333333);
            paint.setAlpha((int) (255 * expandFraction));
            paint.setTextSize(r);
            canvas.drawText(String.valueOf(count), getWidth() / 2f, r + r / 3, paint);
        }
        paint.setAlpha(255);
        paint.setColor(0xFFE8413C);
        canvas.drawCircle(addX, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(r * 1.4f);
        canvas.drawText("+", addX, r + r / 2, paint);
    }
}
