/*
 * View contract for phone top-up: phone-fare goods and mobile-data goods arrive as separate lists,
 * then the created order id, the pay data, and a result given as a partner order code plus
 * transaction data. Errors, warnings and an empty state each have their own call.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.allorder.pojo.WeinxinPayBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.MobileTrafficBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.TelephoneRechargeBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface TelephoneRechargeView extends BaseView {
    void showPhoneGoods(List<TelephoneRechargeBean> goodsList);

    void showTrafficGoods(List<MobileTrafficBean> goodsList);

    void showOrderCreated(String orderId);

    void showOrderResult(String partnerOrderCode, String tranData);

    void showPayInfo(WeinxinPayBean weinxinPayBean);

    void showError(String message);

    void showWarning(String warning);

    void showEmpty();
}
