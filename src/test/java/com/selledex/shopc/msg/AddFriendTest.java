/*
 * Adds a friend by phone from the message centre, then checks the refusals: a phone that is
 * already a friend, an unknown phone, and the user's own phone. The message centre reloads its
 * friend list only when it is handed the add screen's result, so the test passes that result on
 * itself.
 */
package com.selledex.shopc.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.view.activity.AddFriendActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;

import org.junit.Test;

import stubserver.User;

/** Add a friend by phone from the message centre: added (the friend list reloads), then refused. */
public class AddFriendTest extends MsgAppTest {

    @Test
    public void addByPhone() {
        User me = user("13900000301");
        User friend = other("13900000302");
        MsgActivity msg = start(MsgActivity.class, intent(MsgActivity.class));
        Intent open = clicked(msg, msg.findViewById(R.id.action_img_right));
        assertEquals(AddFriendActivity.class.getName(), open.getComponent().getClassName());

        // A successful add finishes the screen with result code 1 and puts the friend's id first
        // in the user's server-side friend list.
        AddFriendActivity a = add(open, "13900000302");
        assertEquals("添加好友成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals(friend.id, me.list("friends").get(0).getString("id"));
        RecyclerView friends = msg.findViewById(R.id.recycler_view);
        // The list still shows nothing, because no result has been delivered yet.
        assertEquals(0, friends.getAdapter().getItemCount());
        shadowOf(msg).receiveResult(open, shadowOf(a).getResultCode(), null);
        idle();
        assertEquals(1, friends.getAdapter().getItemCount());

        // Each call reuses the same intent but starts a fresh add screen. A refusal keeps the
        // screen open.
        a = add(open, "13900000302");
        assertEquals("此用户已经是您的好友", toast());
        assertFalse(a.isFinishing());
        add(open, "13900000399");
        assertEquals("未查询到此用户", toast());
        add(open, "13900000301");
        assertEquals("无法添加该用户为好友", toast());
        // None of the three refusals added a friend.
        assertEquals(1, me.list("friends").size());
    }

    private static AddFriendActivity add(Intent open, String phone) {
        AddFriendActivity a = start(AddFriendActivity.class, open);
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        return a;
    }
}
