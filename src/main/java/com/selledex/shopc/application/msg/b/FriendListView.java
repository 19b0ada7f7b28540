/*
 * Extends PageView with stopRefresh and two empty-state calls, showEmpty and showEmpty4.
 */
package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.PageView;

public interface FriendListView extends PageView{
    void stopRefresh();

    void showEmpty();

    void showEmpty4();
}
