package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.MessageView;

/**
 * View for friend search; can hide its loading indicator.
 */
public interface FindFriendView extends MessageView{
    void hideLoading();
}
