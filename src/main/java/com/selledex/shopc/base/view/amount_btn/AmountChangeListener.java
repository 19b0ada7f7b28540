/*
 * Fired after AmountButton has already updated its count, so num is the new value; onDecrease also
 * covers typed decreases.
 */
package com.selledex.shopc.base.view.amount_btn;

import android.view.View;

/**
 * 数量变化监听：num为变化后的数量，失败时调用amountButton.revertAmount()恢复
 */
public interface AmountChangeListener {

    void onIncrease(View view, int num, AmountButton amountButton);

    void onInputIncrease(View view, int num, AmountButton amountButton);

    void onDecrease(View view, int num, AmountButton amountButton);
}
