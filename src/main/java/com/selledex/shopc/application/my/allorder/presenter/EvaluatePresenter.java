/*
 * Submits a new evaluation held in EvaluateParamBean through EvaluateModel and reports the outcome
 * to an OrderListView. Because the listener is raw, any success payload is ignored and success
 * only hides the loading state.
 */
package com.selledex.shopc.application.my.allorder.presenter;

import com.selledex.shopc.application.my.allorder.actions.OrderListView;
import com.selledex.shopc.application.my.allorder.model.EvaluateModel;
import com.selledex.shopc.application.my.allorder.pojo.EvaluateParamBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class EvaluatePresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return createApi();
    }

    public EvaluatePresenter(OrderListView view) {
        super(view);
    }

    public EvaluateModel createApi() {
        return new EvaluateModel();
    }

    public void submitEvaluation(EvaluateParamBean bean) {
        ((EvaluateModel) model).submitEvaluate(bean, new DataListener() {
            @Override
            public void onSuccess(Object data) {
                ((OrderListView) view).hideLoading();
            }

            @Override
            public void onError(String message) {
                ((OrderListView) view).showOrderList(message);
            }

            @Override
            public void onStart() {
                ((OrderListView) view).finishPage();
            }
        });
    }
}
