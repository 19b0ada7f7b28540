/*
 * Pairs a BaseView with a LogUploader model built in createModel; JsBridge calls this presenter's
 * uploadLog when a goods detail opens.
 */
package com.selledex.shopc.application.main.contract;

import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.BaseView;
import com.selledex.shopc.base.mvp.LogUploader;

public class MainPresenter extends BasePresenter<BaseView, LogUploader> {

    public MainPresenter(BaseView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        return new LogUploader();
    }
}
