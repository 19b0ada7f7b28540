/*
 * Extends BaseView with request-start, error-message and hide-loading callbacks.
 */
package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.BaseView;

public interface FindFriendView extends BaseView{
    void onRequestStart();

    void onError(String msg);

    void hideLoading();
}
