/*
 * Screen contract for viewing and submitting an order evaluation: it receives the order item, an
 * existing evaluation and a time string, plus loading, error, close and submit-result callbacks.
 */
package com.selledex.shopc.application.my.allorder.actions;

import com.selledex.shopc.application.my.allorder.pojo.EvaluateDetailBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.base.mvp.BaseView;

public interface EvaluateView extends BaseView {
    void showMessage(String message);

    void showOrderItem(OrderItemBean item);

    void showEvaluateDetail(EvaluateDetailBean item);

    void showTime(String time);

    void hideLoading();

    void showError(String message);

    void finishPage();

    void showSubmitSuccess();

    void showSubmitFailure();
}
