// Stands in for EaseUI's com.hyphenate.easeui.widget.EaseConversationList: a list of conversations, latest
// first, each row with the peer's nickname, the last message and its time.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationList extends ListView {

    private final List<EMConversation> all = new ArrayList<>();
    private final List<EMConversation> shown = new ArrayList<>();
    private String filter = "";

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows here have no avatar or unread count and ignore convertView, while EaseUI's rows
            // show both.
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            EMConversation conversation = shown.get(position);
            EMMessage last = conversation.getLastMessage();
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setText(nick(conversation.conversationId()));
            TextView message = new TextView(context);
            message.setSingleLine(true);
            message.setText(EaseCommonUtils.getMessageDigest(last, context));
            TextView time = new TextView(context);
            time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last.getMsgTime())));
            row.addView(name);
            row.addView(message);
            row.addView(time);
            return row;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Shows these conversations (those with messages), latest first. */
    public void init(List<EMConversation> conversations) {
        // Dropping empty conversations and sorting happen here; in EaseUI the fragment's
        // loadConversationList does both before calling init.
        all.clear();
        for (EMConversation c : conversations) {
            if (c.getLastMessage() != null) {
                all.add(c);
            }
        }
        Collections.sort(all, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        filter(filter);
    }

    /** Keeps the conversations whose peer id or nickname contains the text. */
    public void filter(CharSequence text) {
        // Matches at once; EaseUI's version hands the text to its adapter's Filter, which
        // publishes the result later.
        filter = text.toString();
        shown.clear();
        for (EMConversation c : all) {
            if (c.conversationId().contains(filter) || nick(c.conversationId()).contains(filter)) {
                shown.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    private static String nick(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null && provider.getUser(username) != null ? provider.getUser(username).getNick() : username;
    }
}
