/*
 * View contract for placing a utility order: shows the product list, the created order id, the pay
 * data, and the result as a transaction time and order status, or an error message.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface UtilityOrderView extends BaseView {
    void showPayInfo(WeinxinPayBean weinxinPayBean);

    void showOrderCreated(String orderId);

    void showOrderResult(String transTime, String orderStatus);

    void showProducts(List<FixedlineBroadbandBean> goodsList);

    void showError(String message);
}
