/*
 * PageView plus callbacks for system parameters: the loaded SystemParamBean list, an error
 * message, and the end of parameter loading.
 */
package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.base.mvp.PageView;

import java.util.List;

public interface SystemParamView extends PageView {


    void showSystemParams(List<SystemParamBean> systemParamBeans);

    void showParamError(String msg);

    void hideParamLoading();
}
