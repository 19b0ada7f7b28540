/*
 * Shows the inherited conversation list with its title bar and search box hidden, and opens
 * ChatActivity for a tapped conversation. A tap on a conversation whose id equals the current user
 * from EMClient shows a short toast instead of opening a chat.
 */
package com.selledex.shopc.application.msg.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ToastUtils;

public class ChatConversationFragment extends EaseConversationListFragment {

    @Override
    protected void initView() {
        super.initView();
        super.hideTitleBar();
        super.hideSearch();
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Set after super.setUpView(), so this listener replaces any item click listener put on
        // the list before it.
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's conversation id is the one string handed on with ChatActivity.
                final String conversationId = conversationListView.getItem(i).conversationId();
                if (conversationId.equals(EMClient.getInstance().getCurrentUser()))
                    ToastUtils.showShortToast("不能和自己聊天");
                else {
                    ActivityUtils.startActivityWithString(getActivity(), ChatActivity.class, conversationId);
                }
            }
        });

    }
}
