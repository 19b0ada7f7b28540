/*
 * Searches friends by keyword and checks the single match. It is shown as the shop's nick followed
 * by the remark in brackets, with the keyword colored. Clicking the match opens the chat with that
 * friend's id.
 */
package com.selledex.shopc.msg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.application.msg.view.activity.FindFriendActivity;

import org.junit.Test;

import stubserver.User;

/** Find friends by keyword: name(remark) shown with the keyword marked; a result opens the chat. */
public class FindFriendTest extends MsgAppTest {

    @Test
    public void searchMarksKeywordAndOpensChat() {
        User me = user("13900000401");
        // Adds three friends, one of them with no remark. Only the remark "水果店" contains the
        // keyword.
        befriend(me, other("13900000402").id, "老王");
        befriend(me, "2001", "水果店");
        befriend(me, "2002", "");
        FindFriendActivity a = start(FindFriendActivity.class, intent(FindFriendActivity.class));
        ((EditText) a.findViewById(R.id.word_et)).setText("水果");
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        ListView list = a.findViewById(R.id.content_view);
        assertEquals(1, list.getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name_tv);
        assertEquals("鲜果优选(水果店)", name.getText().toString());
        Spanned marked = (Spanned) name.getText();
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        // The first color span starts where the keyword sits in the shown text. In "鲜果优选(水果店)"
        // that is index 5.
        assertEquals(name.getText().toString().indexOf("水果"), marked.getSpanStart(span));
        assertEquals(a.getResources().getColor(R.color.find_blue), span.getForegroundColor());

        // A fresh row view is built for the click, and it must open the chat with the friend id
        // 2001 in data.
        Intent chat = clicked(a, list.getAdapter().getView(0, null, list).findViewById(R.id.item_layout));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("data"));
    }
}
