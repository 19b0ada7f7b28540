/*
 * Callbacks that FeedBackPresenter invokes: showResult with the parsed integer, showError with a
 * message, and showSuccess from the listener's onStart.
 */
package com.selledex.shopc.application.my.setting.iview;

import com.selledex.shopc.base.mvp.BaseView;

public interface FeedBackView extends BaseView {

    /**
     * 提交成功
     */
    void showResult(int code);

    /**
     * 错误信息
     */
    void showError(String value);

    /**
     * 请求失败
     */
    void showSuccess();
}
