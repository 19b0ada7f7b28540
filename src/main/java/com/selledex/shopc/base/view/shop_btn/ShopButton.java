/*
 * Gates count changes behind a round trip. A press proposes the new count to an external listener
 * and locks further presses. Only when onExpanded or onCollapsed is called does the superclass
 * change the count and the lock open again.
 */
package com.selledex.shopc.base.view.shop_btn;

import android.content.Context;
import android.util.AttributeSet;

import com.selledex.shopc.base.utils.ToastUtils;

/**
 * 具体按钮功能的实现
 */
public class ShopButton extends AnimShopButton implements ChangeStateListener {

    /**
     * Cleared by each accepted press and set again only by onExpanded or onCollapsed, so any press
     * made before then is ignored.
     */
    boolean changeAllowed = true;

    /**
     * Must be set before the first press, because increase and decrease call it without a null
     * check.
     */
    AmountChangedListener changedListener;

    public ShopButton(Context context) {
        super(context);
    }

    public ShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void increase() {
        if (changeAllowed) {
            // With count 3 and maxCount 5, the proposed 4 goes to the listener and the lock
            // closes; at maxCount a toast is shown and nothing is locked.
            if (count < maxCount) {
                changedListener.onDecrease(count + 1);
                changeAllowed = false;
            } else {
                ToastUtils.showShortToast("超过最大库存");
            }
        }
    }

    @Override
    protected void decrease() {
        if (changeAllowed) {
            // At zero the press is dropped silently and the lock stays open.
            if (count > 0) {
                changeAllowed = false;
                changedListener.onIncrease(count - 1);
            }
        }
    }

    /**
     * 可以重新操作
     */
    @Override
    public void onExpanded() {
        // Applies the step deferred by increase, then reopens the lock.
        super.increase();
        changeAllowed = true;
    }

    /**
     * 可以重新操作
     */
    @Override
    public void onCollapsed() {
        super.decrease();
        changeAllowed = true;
    }

    public ChangeStateListener getChangeStateListener() {
        return this;
    }

    public void setChangedListener(AmountChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * 商品数量改变接口，提供商品数量加减事件
     */
    public interface AmountChangedListener {
        void onIncrease(int count);

        void onDecrease(int count);
    }
}
