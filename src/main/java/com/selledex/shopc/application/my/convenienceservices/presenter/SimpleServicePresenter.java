/*
 * Ties a ConvenienceView to a new ConvenienceService model. It declares no request methods of its
 * own and only supplies the model type through createModel.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import com.selledex.shopc.application.my.convenienceservices.model.ConvenienceService;
import com.selledex.shopc.application.my.convenienceservices.contract.ConvenienceView;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

/**
 * 类SimpleServicePresenter的描述：便民服务功能的presenter
 */
public class SimpleServicePresenter extends BasePresenter {

    public ConvenienceService newModel() {
        return new ConvenienceService();
    }

    public SimpleServicePresenter(ConvenienceView convenienceView) {
        super(convenienceView);
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
