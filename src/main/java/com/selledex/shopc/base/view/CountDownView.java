/*
 * Text view that counts down to a target epoch-millisecond time, showing days and HH:mm:ss.
 * startCountDown reads the target set by setTargetTime at call time, so a later setTargetTime
 * needs a new startCountDown. The listener fires once the remaining time reaches zero, and the
 * timer is cancelled when the view leaves the window.
 */
package com.selledex.shopc.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时到指定时间（毫秒时间戳），显示剩余的 天 时:分:秒
 */
public class CountDownView extends TextView {

    private long targetTime;
    private CountDownTimer timer;
    private OnEndCountDownListener onEndCountDownListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    public void setOnEndCountDownListener(OnEndCountDownListener listener) {
        this.onEndCountDownListener = listener;
    }

    public void startCountDown() {
        // Cancels any earlier timer so that restarting never leaves two timers writing the text.
        if (timer != null) {
            timer.cancel();
        }
        // Past targets clamp to 0, so the view shows 00:00:00 and the timer finishes at once,
        // still calling the listener.
        long remain = Math.max(0, targetTime - System.currentTimeMillis());
        showRemain(remain);
        timer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemain(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showRemain(0);
                if (onEndCountDownListener != null) {
                    onEndCountDownListener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void showRemain(long millis) {
        // E.g. 90,061,000 ms is 90,061 s: 1 day with 3,661 s left, giving "1天 01:01:01"; with no
        // whole days only the time is shown.
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the end listener no longer fires.
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnEndCountDownListener {
        void onFinish();
    }
}
