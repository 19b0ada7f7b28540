/*
 * Extends MessageView with calls to show and hide a loading state.
 */
package com.selledex.shopc.application.msg.b;

import com.selledex.shopc.base.mvp.MessageView;

public interface AddFriendView extends MessageView{
    void showLoading();

    void hideLoading();
}
