/*
 * Callbacks that UpdatePhonePresenter drives during the phone change: the two code requests, the
 * code check, the final update, error messages, and failures routed to showNetworkError.
 */
package com.selledex.shopc.application.my.setting.iview;

import com.selledex.shopc.base.mvp.BaseView;

public interface UpdatePhoneView extends BaseView {
    /**
     * get code
     */
    void showCode(String str);

    /**
     * get new code
     */
    void showNewCode(String value);

    /**
     * 验证码验证成功
     */
    void showCheckSuccess();

    /**
     * 错误信息
     */
    void showError(String value);

    /**
     * 请求失败
     */
    void showNetworkError();

    /**
     * 修改成功
     */
    void showUpdateSuccess();
}
