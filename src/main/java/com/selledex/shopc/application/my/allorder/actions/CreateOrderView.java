/*
 * Screen contract for placing an order: an implementer receives the loaded order, the default
 * address or a no-address state, price and coupon text, the pay type id, errors and a close
 * request.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.application.my.allorder.pojo.CreatOrderBean;
import com.selledex.shopc.application.my.deliveryaddr.pojo.AddressBean;
import com.selledex.shopc.base.mvp.PageView;

/**
 * 创建订单页的数据展示界面
 */
public interface CreateOrderView extends PageView {
    void showOrderInfo(CreatOrderBean order);

    void showDefaultAddress(AddressBean address);

    void showPrice(String price);

    void showPayType(int id);

    void showCouponText(String description);

    /**
     * Shows that there is no address to deliver to.
     */
    void showNoAddress();

    void showError(String message);

    void finishPage();
}
