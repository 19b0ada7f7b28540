/*
 * Loads one page of recharge records for a RechargeRecordView. The query bean, page number and row
 * count go to the model, and the result comes back to the view together with the caller's state
 * value. Failures go to showError, and onStart shows the empty state.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordParamBean;
import com.selledex.shopc.application.my.convenienceservices.contract.RechargeRecordView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

/**
 * 类RechargeRecordPresenter的描述：mvp模式中用于充值记录列表
 */
public class RechargeRecordPresenter extends BasePresenter {

    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    /**
     * Callbacks cast view to RechargeRecordView, so the view given here should implement it.
     */
    public RechargeRecordPresenter(RechargeRecordView convenienceView) {
        super(convenienceView);
    }

    /**
     * 加载充值记录
     */
    public void loadRechargeRecords(final int state, RechargeRecordParamBean queryParam, int page, String rows) {
        ((ConvenienceService) model).getRechargeRecords(queryParam, page, rows, new DataListener<RechargeRecordBean>() {
            // state is final so the callback can hand it back: 0 replaces the list and 1 appends
            // the page. It is not sent in the request itself.
            @Override
            public void onSuccess(RechargeRecordBean data) {
                ((RechargeRecordView) view).showRecords(state, data);
            }

            // Only onSuccess passes state back; the error and start callbacks ignore it.
            @Override
            public void onError(String message) {
                ((RechargeRecordView) view).showError(message);
            }

            // Shows the empty state whatever page or state was requested.
            @Override
            public void onStart() {
                ((RechargeRecordView) view).showEmpty();
            }
        });
    }

    /**
     * Returns the ConvenienceService that the getRechargeRecords cast expects.
     */
    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
