// Stands in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (a sign-in and chat server): every login is
// accepted (answered on the main looper) and remembered across restarts; the chat manager keeps the user's
// conversations locally.
package com.hyphenate.chat;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.EasyUtils;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    Context context;
    private String currentUser;
    private EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for this app: the user who logged in before and their conversations come back. */
    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        EasyUtils.watch((Application) this.context);
        chatManager = new EMChatManager();
        currentUser = prefs().getString("user", null);
        chatManager.loadAllConversations();
    }

    /**
     * The password is ignored and every login succeeds, while the SDK checks both with its server.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
            if (context != null) {
                prefs().edit().putString("user", username).apply();
            }
            chatManager.loadAllConversations();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        if (context != null) {
            prefs().edit().remove("user").apply();
        }
        chatManager.conversations.clear();
        return 0;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("hyphenate", Context.MODE_PRIVATE);
    }
}
