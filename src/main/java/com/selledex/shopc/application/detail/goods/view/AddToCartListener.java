/*
 * Callback for a confirmed purchase choice, carrying the shop id, the selected goods id (possibly
 * null) and the quantity.
 */
package com.selledex.shopc.application.detail.goods.view;

public interface AddToCartListener {
    void onAddToCart(String shopId,String goodsId, int buyCount);
}
