/*
 * Links a KindView to a KindModel. createModel supplies the model to the base class, and loadKinds
 * passes the parent id on and routes the outcome: a list to showKinds, an error message to onFail,
 * and onStart, which KindModel calls when the request fails, to onEmpty. The casts rely on that
 * model type and on the view given to the constructor.
 */
package com.selledex.shopc.application.kind.presenter;

import com.selledex.shopc.application.kind.contract.KindView;
import com.selledex.shopc.application.kind.model.KindModel;
import com.selledex.shopc.application.kind.pojo.KindBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.List;

public class KindPresenter extends BasePresenter {

    @Override
    public LogUploader createModel() {
        return buildModel();
    }

    public KindPresenter(KindView view) {
        super(view);
    }

    public KindModel buildModel() {
        return new KindModel();
    }

    public void loadKinds(String parentId) {
        ((KindModel) model).loadKinds(parentId, new DataListener<List<KindBean>>() {
            @Override
            public void onSuccess(List<KindBean> list) {
                ((KindView) view).showKinds(list);
            }

            @Override
            public void onError(String message) {
                ((KindView) view).onFail(message);
            }

            @Override
            public void onStart() {
                ((KindView) view).onEmpty();
            }
        });
    }

}
