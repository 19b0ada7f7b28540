/*
 * Drives the friends tab of the message centre against the server state: two friends are seeded on
 * the logged-in user and shown in the list. A remark set through SetRemarkActivity is saved
 * trimmed on the server and shown once the result is handed back. A row opens a chat, and a row's
 * delete button removes the friend on the server and from the list.
 */
package com.selledex.shopc.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.application.msg.view.activity.MsgActivity;
import com.selledex.shopc.application.msg.view.activity.SetRemarkActivity;

import org.junit.Test;

import stubserver.User;

/** Friends tab: the list, a remark saved on the server and shown, open a chat, delete a friend. */
public class FriendTest extends MsgAppTest {

    @Test
    public void remarkChatAndDelete() {
        User me = user("13900000201");
        String gone = other("13900000202").id;
        // Friends keep the order they were added, so the friend with an empty remark is row 0 and
        // shows a masked phone, and friend 2001 is row 1.
        befriend(me, gone, "");
        befriend(me, "2001", "");
        MsgActivity a = start(MsgActivity.class, intent(MsgActivity.class));
        ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals("139****0202", text(row(list, 0).findViewById(R.id.name_tv)));
        assertEquals("鲜果优选", text(row(list, 1).findViewById(R.id.name_tv)));

        Intent remark = clicked(a, row(list, 1).findViewById(R.id.remark_tv));
        assertEquals("2001", remark.getStringExtra("data"));
        SetRemarkActivity edit = start(SetRemarkActivity.class, remark);
        ((EditText) edit.findViewById(R.id.remark_et)).setText(" 水果店 ");
        // The remark was typed with spaces round it; the server copy is checked without them.
        edit.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("设置备注成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("水果店", me.list("friends").get(1).getString("friendNickname"));
        // Robolectric does not deliver activity results by itself, so the remark screen's result
        // is passed to the message activity by hand; only then does row 1 show the remark.
        shadowOf(a).receiveResult(remark, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        assertEquals("水果店", text(row(list, 1).findViewById(R.id.name_tv)));

        Intent chat = clicked(a, row(list, 1).findViewById(R.id.item_layout));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("data"));

        // Row 0 is the friend without a remark; deleting it leaves one friend on the server and in
        // the adapter, and the remarked friend moves up to row 0.
        row(list, 0).findViewById(R.id.del_btn).performClick();
        idle();
        assertEquals(1, me.list("friends").size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("水果店", text(row(list, 0).findViewById(R.id.name_tv)));

        // a remark for the friend just removed: the server refuses, the screen says so and stays
        SetRemarkActivity refused = start(SetRemarkActivity.class, new Intent(remark).putExtra("data", gone));
        ((EditText) refused.findViewById(R.id.remark_et)).setText("老同学");
        // The intent is a copy of the earlier remark intent with "data" set to the deleted
        // friend's id.
        refused.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("好友不存在", toast());
        assertFalse(refused.isFinishing());
    }

    /** The row at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // The exact 1080 by 2000 measure and layout make the RecyclerView bind its rows; without
        // them findViewHolderForAdapterPosition returns null and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
