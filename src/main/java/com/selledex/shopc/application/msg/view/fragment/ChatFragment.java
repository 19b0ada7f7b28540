/*
 * Customises the EaseUI chat fragment. It registers itself as the fragment helper, hides the
 * inherited title bar, and adds the current user's nickname and avatar from EaseChatHelper to
 * messages passed to onSetMessageAttributes.
 */
package com.selledex.shopc.application.msg.view.fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;

/**
 * 单聊页面：标题栏由ChatActivity提供，发出的消息带上自己的昵称和头像
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView(), so it is already in place when the
        // parent's setup runs.
        setChatFragmentListener(this);
        super.setUpView();
        // hideTitleBar is called after super.setUpView(), once the parent has set up its views.
        hideTitleBar();
    }

    /**
     * 接收方由EaseChatHelper读取这两个扩展字段
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Both attributes use the current user's id as the lookup key.
        String currentUser = EMClient.getInstance().getCurrentUser();
        message.setAttribute("user_name", EaseChatHelper.getInstance().getNickname(currentUser));
        message.setAttribute("head_img_url", EaseChatHelper.getInstance().getAvatar(currentUser));
    }
}
