/*
 * Connects the feedback screen to FeedBackModel. submitFeedback forwards the form fields and maps
 * the model's three listener callbacks onto FeedBackView methods. The model and view fields come
 * from BasePresenter and are cast here, so the model cast relies on createModel returning a
 * FeedBackModel.
 */
package com.selledex.shopc.application.my.setting.presenter;

import com.selledex.shopc.application.my.setting.iview.FeedBackView;
import com.selledex.shopc.application.my.setting.model.FeedBackModel;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

public class FeedBackPresenter extends BasePresenter {

    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // createModel only delegates here, so overriding newFeedBackModel changes what createModel
        // returns.
        return newFeedBackModel();
    }

    public FeedBackModel newFeedBackModel(){
        return new FeedBackModel();
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String phone, String user, String msg){
        ((FeedBackModel)model).submit(phone, user, msg, new DataListener<Integer>() {
            // The parsed integer is passed to the view unchanged.
            @Override
            public void onSuccess(Integer integer) {
                ((FeedBackView)view).showResult(integer);
            }

            @Override
            public void onError(String value) {
                ((FeedBackView)view).showError(value);
            }

            // The model calls onStart from its onError path, and here that maps to showSuccess.
            @Override
            public void onStart() {
                ((FeedBackView)view).showSuccess();
            }
        });
    }
}
