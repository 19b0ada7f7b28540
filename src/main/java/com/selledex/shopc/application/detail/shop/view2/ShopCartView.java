/*
 * Declares the callbacks a cart screen receives: totals, goods amount, per-row cart counts,
 * clearing the cart and messages.
 */
package com.selledex.shopc.application.detail.shop.view2;

import com.selledex.shopc.base.mvp.PageView;

public interface ShopCartView extends PageView {
    void showTotalAmount(float amount,int count);
    void clearCart();
    void showMessage3(String message);
    void showGoodsAmount(float amount,int count);
    void showCartCount(int position,int count);
}
