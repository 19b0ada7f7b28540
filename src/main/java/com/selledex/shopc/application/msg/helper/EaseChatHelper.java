/*
 * Connects the app to the EaseUI/Hyphenate chat SDK through one shared instance that is created
 * lazily. After init2 succeeds, a listener handles each incoming chat message in two steps. First
 * it caches the sender's nickname and avatar from the message attributes into two
 * SharedPreferences files. Then it raises a notification, but only when none of the app's
 * activities is in the foreground. The user profile provider and the notification provider both
 * read that cache through buildUser, so a name becomes known once any message from that user has
 * arrived.
 */
package com.selledex.shopc.application.msg.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.selledex.shopc.R;
import com.selledex.shopc.application.msg.view.activity.ChatActivity;
import com.selledex.shopc.base.App;

import java.util.List;

import static android.content.ContentValues.TAG;

public class EaseChatHelper {

    /**
     * Set by init2 and used by the notification provider to build message digests and launch
     * intents; it stays null until init2 runs.
     */
    private Context context;
    /**
     * Set only when EaseUI initialisation succeeds; getNotifier and the message listener both use
     * it, so both depend on a successful init2.
     */
    private EaseUI easeUI;
    private static EaseChatHelper instance = null;


    /**
     * Both preference handles open lazily on the first save or read, and they come from the App
     * instance rather than the context field, so they work even before init2.
     */
    private SharedPreferences nickPrefs;
    private SharedPreferences headPrefs;

    private EaseChatHelper() {
    }

    /**
     * Synchronized so that two concurrent first callers cannot create two instances; every later
     * call returns the same object.
     */
    public synchronized static EaseChatHelper getInstance() {
        if (instance == null) {
            instance = new EaseChatHelper();
        }
        return instance;
    }

    /**
     * Call this before any notifier or listener use. EaseUI starts with default EMOptions, and if
     * init returns false, easeUI stays unset and neither the notifier nor the message listener is
     * set up.
     */
    public void init2(Context context) {
        this.context = context;
        //初始化easeui
        EMOptions options = new EMOptions();
        if (EaseUI.getInstance().init(context, options)) {
            easeUI = EaseUI.getInstance();
            initNotifier();
            registerMessageListener();
        }
    }

    /**
     * 初始化 通知消息
     */
    private void initNotifier() {
        EaseNotifier notifier = easeUI.getNotifier();

        //提供用户的头像和昵称
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            // Each request rebuilds the profile from the preference cache, so the most recently
            // saved nickname and avatar are used.
            @Override
            public EaseUser getUser(String username) {
                return buildUser(username);
            }
        });
        notifier.setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return R.mipmap.ic_launcher;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 统一的显示内容
                String digest = EaseCommonUtils.getMessageDigest(message, context);
                // Only text messages get the substitution: any bracketed run of two or three
                // characters becomes the placeholder, e.g. "hi[ab]" becomes "hi[表情]".
                if (message.getType() == EMMessage.Type.TXT) {
                    digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // buildUser falls back to the username when no nickname is cached, so the prefix
                // is then the sender's id, e.g. "u1: hello".
                EaseUser user = buildUser(message.getFrom());
                if (user != null) {
                    return user.getNick() + ": " + digest;
                } else {
                    return message.getFrom() + ": " + digest;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // Summary line for stacked notifications, e.g. 2 senders and 5 messages give
                // "2个联系人发来5条消息".
                return fromUsersNum + "个联系人发来" + messageNum + "条消息";
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(context, ChatActivity.class);
                EMMessage.ChatType chatType = message.getChatType();
                // Only one-to-one chats put the sender into the "data" extra, which
                // ChatActivity.initData reads as the chat partner; other chat types get an intent
                // with no extras.
                if (chatType == EMMessage.ChatType.Chat) {
                    intent.putExtra("data", message.getFrom());
                }
                return intent;
            }
        });
    }

    /**
     * Never returns null: the avatar defaults to an empty string and the nickname to the username
     * when nothing is cached.
     */
    private EaseUser buildUser(String username) {
        EaseUser user = new EaseUser(username);
        user.setAvatar(getAvatar(username));
        user.setNickname(getNickname(username));
        return user;
    }


    /**
     * Delegates to the SDK's check for a remembered earlier login.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    protected void registerMessageListener() {
        EMMessageListener messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // The profile is cached before notifying, so getDisplayedText already uses
                    // this message's "user_name"; a message without that attribute stores the
                    // username itself.
                    saveNickname(message.getUserName(), message.getStringAttribute("user_name", message.getUserName()));
                    // A message without "head_img_url" overwrites any cached avatar for that
                    // sender with an empty string.
                    saveAvatar(message.getUserName(), message.getStringAttribute("head_img_url", ""));
                    // When any app activity is in the foreground, no notification is raised for
                    // the message.
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().onNewMsg(message);
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // Command messages carry an EMCmdMessageBody; the action is only logged and
                    // nothing else is done with it.
                    EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMessageBody.action();//获取自定义action
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + change);
            }
        };
        // Each successful init2 adds another listener to the chat manager.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    public void saveNickname(String username, String nickname) {
        // Lowercasing on both save and read makes lookups case-insensitive, e.g. "Alice" and
        // "alice" share one entry.
        username = username.toLowerCase();
        if (nickPrefs == null) {
            nickPrefs = App.getInstance().getSharedPreferences("nick", 0);// 注意这里面存储的是所有用户的 字符串所以key值不能重复
        }
        // apply writes to disk in the background, but a getNickname call right after it in the
        // same process already sees the new value.
        nickPrefs.edit().putString(username, nickname).apply();
    }

    public String getNickname(String username) {
        username = username.toLowerCase();
        if (nickPrefs == null) {
            nickPrefs = App.getInstance().getSharedPreferences("nick", 0);// 注意这里面存储的是所有用户的 字符串所以key值不能重复
        }
        // Falls back to the username itself when nothing has been saved.
        return nickPrefs.getString(username, username);
    }

    public void saveAvatar(String username, String avatar) {
        username = username.toLowerCase();
        if (headPrefs == null) {
            headPrefs = App.getInstance().getSharedPreferences("head", 0);// 注意这里面存储的是所有用户的 字符串所以key值不能重复
        }
        headPrefs.edit().putString(username, avatar).apply();
    }

    public String getAvatar(String username) {
        username = username.toLowerCase();
        if (headPrefs == null) {
            headPrefs = App.getInstance().getSharedPreferences("head", 0);// 注意这里面存储的是所有用户的 字符串所以key值不能重复
        }
        // Returns an empty string when no avatar has been saved.
        return headPrefs.getString(username, "");
    }
}
