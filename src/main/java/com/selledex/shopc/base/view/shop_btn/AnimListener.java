/*
 * Callback that reports an animation state change as an int value.
 */
package com.selledex.shopc.base.view.shop_btn;

/**
 * 动画监听接口
 */
public interface AnimListener {

    void onStateChanged(int state);
}
