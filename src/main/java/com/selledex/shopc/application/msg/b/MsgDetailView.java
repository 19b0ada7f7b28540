/*
 * Extends BaseView with content, error, network-error and loading states plus list refresh and
 * stop-refresh calls.
 */
package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.BaseView;

public interface MsgDetailView extends BaseView{
    void showContent();

    void showError(String msg);

    void showNetworkError();

    void showLoading();

    void refreshList();

    void stopRefresh();
}
