/*
 * Backs the evaluation detail screen through EvaluateModel. It loads an existing evaluation, loads
 * the order item being evaluated, and submits changes to an evaluation. Each method forwards the
 * model's three callbacks to one EvaluateView call each, passing the data on success and the
 * message on error. The requests are independent, and the presenter keeps no state between them.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.EvaluateView;
import com.selledex.shopc.application.my.allorder.model.EvaluateModel;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateDetailBean;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateModifyParamBean;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class EvaluateDetailPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return createApi();
    }

    public EvaluateDetailPresenter(EvaluateView view) {
        super(view);
    }

    public EvaluateModel createApi() {
        return new EvaluateModel();
    }

    public void loadEvaluateDetail(String orderId) {
        ((EvaluateModel) model).loadEvaluateDetail(orderId, new DataListener<EvaluateDetailBean>() {
            @Override
            public void onSuccess(EvaluateDetailBean data) {
                ((EvaluateView) view).showEvaluateDetail(data);
            }

            @Override
            public void onError(String message) {
                ((EvaluateView) view).showMessage(message);
            }

            @Override
            public void onStart() {
                ((EvaluateView) view).hideLoading();
            }
        });
    }

    public void modifyEvaluation(EvaluateModifyParamBean bean) {
        ((EvaluateModel) model).updateEvaluate(bean, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((EvaluateView) view).finishPage();
            }

            @Override
            public void onError(String message) {
                ((EvaluateView) view).showTime(message);
            }

            @Override
            public void onStart() {
                ((EvaluateView) view).showSubmitSuccess();
            }
        });
    }

    /**
     * Fetches the order item separately from the evaluation detail; its result goes to
     * showOrderItem and does not depend on loadEvaluateDetail.
     */
    public void loadOrderItem(String orderId) {
        ((EvaluateModel) model).loadOrderInfo(orderId, new DataListener<OrderItemBean>() {
            @Override
            public void onSuccess(OrderItemBean data) {
                ((EvaluateView) view).showOrderItem(data);
            }

            @Override
            public void onError(String message) {
                ((EvaluateView) view).showError(message);
            }

            @Override
            public void onStart() {
                ((EvaluateView) view).showSubmitFailure();
            }
        });
    }

}
