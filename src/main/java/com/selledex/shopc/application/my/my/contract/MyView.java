/*
 * Contract for the account screen: the presenter pushes personal info, pending-order counts and
 * the points-mall switch list into it, each load having separate error and failure callbacks.
 */
package com.selledex.shopc.application.my.my.contract;

import com.selledex.shopc.application.my.mall.pojo.SystemParamBean;
import com.selledex.shopc.application.my.my.pojo.OrderNumBean;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

/**
 * 我的页面视图
 */
public interface MyView extends BaseView {
    void showPersonalInfo(PersonalInfoBean bean);

    void showPersonalInfoError(String msg);
    /**
     * Reached on a network failure, whereas showPersonalInfoError carries a message passed to the
     * listener's onError.
     */
    void onPersonalInfoFailed();

    void showOrderCount(OrderNumBean bean);
    void showOrderCountError(String msg);
    void onOrderCountFailed();

    void showIntegralSwitch(List<SystemParamBean> bean);
}
