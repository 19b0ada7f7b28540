// Stands in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager: the signed-in user's local
// conversations. A message sent is kept in the conversation with its receiver, stored in a file under the
// app's files dir (hyphenate/<user>.json) and loaded again by loadAllConversations(). receiveTextMessage is the
// IM service's push of a message from another account (nothing in the app calls it): kept and stored the same
// way in the conversation with its sender, and given to the message listeners on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    final List<EMMessageListener> listeners = new ArrayList<>();
    final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /** Loads the signed-in user's stored conversations. */
    public synchronized void loadAllConversations() {
        conversations.clear();
        File file = file();
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONArray rows = JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                EMMessage message = new EMMessage();
                message.from = row.getString("from");
                message.to = row.getString("to");
                message.type = EMMessage.Type.TXT;
                message.body = new EMTextMessageBody(row.getString("text"));
                message.msgTime = row.getLongValue("time");
                JSONObject attrs = row.getJSONObject("attrs");
                for (String key : attrs.keySet()) {
                    message.attributes.put(key, attrs.getString(key));
                }
                conversation(message.getUserName()).messages.add(message);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** The conversation with this peer, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /** Sends a message: it is kept in the conversation with its receiver and stored. */
    public synchronized void sendMessage(EMMessage message) {
        // The message is only kept and stored on this device, while the SDK also sends it through
        // its server.
        conversation(message.getTo()).messages.add(message);
        store();
    }

    /**
     * A text message from another account reaches the signed-in user, as the IM service pushes it: it is kept
     * in the conversation with its sender, stored, and given to the listeners' onMessageReceived on the main thread.
     */
    public synchronized void receiveTextMessage(String from, String content, Map<String, String> attributes) {
        final EMMessage message = EMMessage.createTxtSendMessage(content, EMClient.getInstance().getCurrentUser());
        message.from = from;
        message.attributes.putAll(attributes);
        conversation(from).messages.add(message);
        store();
        final List<EMMessageListener> told = new ArrayList<>(listeners);
        // Listeners run on the main thread here, while the SDK calls them on a thread of its own.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : told) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    private void store() {
        File file = file();
        if (file == null) {
            return;
        }
        JSONArray rows = new JSONArray();
        for (EMConversation c : conversations.values()) {
            for (EMMessage m : c.messages) {
                JSONObject row = new JSONObject(true);
                row.put("from", m.from);
                row.put("to", m.to);
                row.put("text", ((EMTextMessageBody) m.body).getMessage());
                row.put("time", m.msgTime);
                row.put("attrs", m.attributes);
                rows.add(row);
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), rows.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private EMConversation conversation(String id) {
        EMConversation c = conversations.get(id);
        if (c == null) {
            c = new EMConversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    /** The store of the signed-in user; null before the SDK is initialised or without a user. */
    private File file() {
        EMClient client = EMClient.getInstance();
        if (client.context == null || client.getCurrentUser() == null) {
            return null;
        }
        return new File(client.context.getFilesDir(), "hyphenate/" + client.getCurrentUser() + ".json");
    }
}
