/*
 * Signals that expanding or collapsing ended, so the button accepts presses again.
 */
package com.selledex.shopc.base.view.shop_btn;

/**
 * 动画执行完毕接口，目前实现重新点击事件
 */
public interface ChangeStateListener {
    void onExpanded();

    void onCollapsed();
}
