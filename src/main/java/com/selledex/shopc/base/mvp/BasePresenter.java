/*
 * Presenter base that holds a view and a model, and sends log uploads to the model. The model
 * comes from the subclass's createModel.
 */
package com.selledex.shopc.base.mvp;

/**
 * 视图管理器基类
 */
public abstract class BasePresenter<V extends BaseView, C extends LogUploader> {
    protected V view;
    protected C model;

    public BasePresenter(V view) {
        this.view = view;
        // createModel runs inside this constructor, before any subclass field initializers have
        // run.
        model = createModel();
    }

    public void uploadLog(String frompage, String frompageuri, String topage, String topageuri, String paramstr) {
        model.uploadLog(frompage, frompageuri, topage, topageuri, paramstr);
    }

    public abstract C createModel();

    public BaseModel newModel() {
        return model;
    }
}
