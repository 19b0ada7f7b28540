/*
 * Verification-code button that counts down for 60 seconds after a click. enableCountDown holds
 * the wanted clickable state, and countingDown marks a running timer. While counting, the button
 * stays disabled, and any new setting waits until stopCountDown applies it.
 */
package com.selledex.shopc.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：可用时点击即开始60秒倒计时，倒计时中不可点击
 */
public class CountDownButton extends Button {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private CountDownTimer timer;
    private boolean countingDown;
    private boolean enableCountDown;
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否允许点击开始倒计时；倒计时中只记录，结束后生效
     */
    public void setEnableCountDown(boolean enable) {
        enableCountDown = enable;
        if (!countingDown) {
            setEnabled(enable);
        }
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    @Override
    public boolean performClick() {
        if (enableCountDown && !countingDown) {
            // Started before super.performClick, so the click listener already sees
            // isCountingDown() as true.
            startCountDown();
        }
        return super.performClick();
    }

    private void startCountDown() {
        countingDown = true;
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60 and 400 ms shows 1; the text never reads 0
                // before onFinish.
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        // Shows the full 60 at once instead of waiting for the timer's first tick.
        setText(COUNT_DOWN_MILLIS / 1000 + "秒后重发");
        timer.start();
    }

    /**
     * 取消倒计时（页面关闭时）
     */
    public void cancelCountDown() {
        // Only stops the timer; countingDown and the countdown text stay as they are until
        // stopCountDown resets them.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 结束倒计时并按当前设置恢复是否可点击
     */
    public void stopCountDown() {
        // The enabled state always ends up as the latest enableCountDown, even when no countdown
        // was running.
        cancelCountDown();
        if (countingDown) {
            countingDown = false;
            setText(normalText);
        }
        setEnabled(enableCountDown);
    }
}
