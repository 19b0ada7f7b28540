package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.PageView;

/**
 * Paged message detail view with loading, empty and refresh-stop states.
 */
public interface MsgDetailView extends PageView{
    void showLoading();

    void showEmpty();

    void stopRefresh();
}
