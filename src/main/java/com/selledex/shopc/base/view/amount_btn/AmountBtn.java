/*
 * Adds no behavior to AmountButton and only exposes its constructors, so layouts can use it under
 * this name.
 */
package com.selledex.shopc.base.view.amount_btn;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局中使用的数量加减控件，实现在AmountButton
 */
public class AmountBtn extends AmountButton {

    public AmountBtn(Context context) {
        super(context);
    }

    public AmountBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
