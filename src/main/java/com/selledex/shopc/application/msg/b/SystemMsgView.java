package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.PageView;

/**
 * Paged system message view that also receives an unread count.
 */
public interface SystemMsgView extends PageView{
    void showLoading();

    void showMessage(String message);

    void setUnreadCount(int unreadCount);

    void showEmpty();

    void stopRefresh();
}
