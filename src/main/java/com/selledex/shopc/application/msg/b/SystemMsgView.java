/*
 * Extends BaseView with content, error, network-error and loading states, a message display, an
 * unread-count setter and list refresh control.
 */
package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.BaseView;

public interface SystemMsgView extends BaseView{
    void showContent();

    void showError(String msg);

    void showNetworkError();

    void showLoading();

    void showMessage(String message);

    void setUnreadCount(int unreadCount);

    void refreshList();

    void stopRefresh();
}
