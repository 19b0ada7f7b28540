/*
 * Logs the user into the chat client and saves nicknames. It then sends a text from the chat
 * screen and has another account push one in. Finally it reads the local conversations and the
 * message centre's conversation list. A sent message must carry the user's saved nick and an empty
 * avatar attribute. A received message's nick and avatar attributes are cached under the sender
 * id. The chat widgets are reached by type through find(), not by id.
 */
package com.selledex.shopc.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.helper.EaseChatHelper;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.User;

/**
 * Chat with a shop: a message sent carries my nick, is kept in the local conversation, shown, listed; a message
 * pushed from another account caches its sender's nick and avatar and is listed under that nick.
 */
public class ChatTest extends MsgAppTest {

    @Test
    public void sentMessageIsKeptAndShown() {
        User me = user("13900000501");
        // The login callbacks do nothing. The test only needs the client logged in as this user
        // before the chat screen opens.
        EMClient.getInstance().login(me.id, "", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        idle();
        EaseChatHelper.getInstance().saveNickname(me.id, "阿明");
        // The shop's nick, saved under its id, becomes the chat title.
        EaseChatHelper.getInstance().saveNickname("2001", "鲜果优选");
        Intent open = intent(ChatActivity.class).putExtra("data", "2001");
        ChatActivity a = start(ChatActivity.class, open);
        assertEquals("鲜果优选", text(a.findViewById(R.id.title_center)));

        ViewGroup chat = a.findViewById(R.id.container);
        ((EditText) find(chat, EditText.class)).setText("你好");
        find(chat, Button.class).performClick();
        Map<String, String> from = new HashMap<>();
        from.put("user_name", "老王");
        from.put("head_img_url", "http://api.shop.example/img/2002.png");
        // Pushes a message from account 2002 with a nick and an avatar in its attributes. The
        // helper must cache both under that sender id.
        EMClient.getInstance().chatManager().receiveTextMessage("2002", "在吗", from);
        idle();
        assertEquals("老王", EaseChatHelper.getInstance().getNickname("2002"));
        assertEquals("http://api.shop.example/img/2002.png", EaseChatHelper.getInstance().getAvatar("2002"));
        EMClient.getInstance().chatManager().loadAllConversations();
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("2001").getAllMessages();
        assertEquals(1, sent.size());
        assertEquals("阿明", sent.get(0).getStringAttribute("user_name", null));
        // No avatar was saved for this user, so the attribute is present but empty.
        assertEquals("", sent.get(0).getStringAttribute("head_img_url", null));
        ListView shown = (ListView) find(chat, ListView.class);
        assertEquals(1, shown.getCount());
        assertEquals(sent.get(0).getFrom(), ((EMMessage) shown.getItemAtPosition(0)).getFrom());

        MsgActivity msg = start(MsgActivity.class, intent(MsgActivity.class));
        EaseConversationList list = (EaseConversationList) find(msg.findViewById(R.id.frame_layout), EaseConversationList.class);
        assertEquals(2, list.getCount());
        // The two conversations can come in either order. The row for 2002 is found first, and 1 -
        // in is then the other row.
        int in = list.getItem(0).conversationId().equals("2002") ? 0 : 1;
        ViewGroup row = (ViewGroup) list.getAdapter().getView(in, null, list);
        // The first child of the row shows the sender's cached nick, and the second shows the last
        // message.
        assertEquals("老王", text(row.getChildAt(0)));
        assertEquals("在吗", text(row.getChildAt(1)));
        // Clicking the other row, 2001, must open the chat again with that id.
        list.performItemClick(null, 1 - in, 1 - in);
        Intent again = shadowOf(msg).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("2001", again.getStringExtra("data"));
    }

    /** The first view of this type under the root, depth first. */
    static View find(View root, Class<?> type) {
        // Searches depth first and returns the root itself when it matches. It returns null when
        // nothing under the root matches.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
