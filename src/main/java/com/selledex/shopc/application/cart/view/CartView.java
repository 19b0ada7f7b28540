/*
 * Screen operations the cart presenter drives: the list, the empty states, loading, refresh and
 * each shop's summary line.
 */
package com.selledex.shopc.application.cart.view;

import com.selledex.shopc.base.mvp.PageView;

public interface CartView extends PageView {
    void updateShopSummary(int position, boolean allSelected, float actualAmount, int totalCount);

    void showCartList();

    void showLoading(String message);

    void hideLoading2();

    void showError(String message);

    void stopRefresh();

    void showEmpty2();
}
