/*
 * View contract for a utility order: product list, created order id, pay data, and a result as
 * transaction time and order status. It matches UtilityOrderView but adds showOrderError next to
 * showError.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.FixedlineBroadbandBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface UtilityOrderCallback extends BaseView {
    void showPayInfo(WeinxinPayBean weinxinPayBean);

    void showOrderCreated(String orderId);

    void showOrderResult(String transTime, String orderStatus);

    void showProducts(List<FixedlineBroadbandBean> dataList);

    void showError(String message);

    void showOrderError(String message);
}
