/*
 * Fetches system parameters through SystemParamApi and passes the list to SystemParamView
 * unchanged, with no filtering or null check. Errors go to showParamError, and onStart goes to
 * hideParamLoading. The presenter keeps no state beyond the inherited model and view.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.application.my.mall.contract.SystemParamView;
import com.selledex.shopc.application.my.mall.model.SystemParamApi;
import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.List;

public class SystemParamPresenter extends BasePresenter {

    public SystemParamPresenter(SystemParamView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        // loadSystemParams casts the inherited model to SystemParamApi, so this factory and that
        // cast must change together.
        return createSystemParamModel();
    }

    public SystemParamApi createSystemParamModel() {
        return new SystemParamApi();
    }

    public void loadSystemParams() {
        ((SystemParamApi)model).loadSystemParams(
                new DataListener<List<SystemParamBean>>() {
                    @Override
                    public void onSuccess(List<SystemParamBean> systemParamBeanList) {
                        ((SystemParamView)view).showSystemParams(systemParamBeanList);
                    }

                    @Override
                    public void onError(String s) {
                        ((SystemParamView)view).showParamError(s);
                    }

                    @Override
                    public void onStart() {
                        ((SystemParamView)view).hideParamLoading();
                    }
                }
        );
    }
}
