// Stands in for EaseUI's com.hyphenate.easeui.model.EaseNotifier: posts a system notification for a new
// message, with the title, icon, texts and launch intent the app's provider gives.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts a notification on every call, under a fixed id, so each new message replaces the last one.
 * Unlike the library's notifier, it plays no sound or vibration and checks no user settings first.
 */
public class EaseNotifier {

    public interface EaseNotificationInfoProvider {
        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(EMMessage message);
    }

    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "hyphenate_chat";

    private final Context appContext;
    private EaseNotificationInfoProvider provider;
    private final Set<String> fromUsers = new HashSet<>();
    private int messageNum;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public synchronized void onNewMsg(EMMessage message) {
        fromUsers.add(message.getFrom());
        messageNum++;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        // A provider must be set before the first message, since every text here comes from it.
        // The library falls back to its own texts when no provider is set.
        String title = provider.getTitle(message);
        if (title == null) {
            title = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        }
        String text = provider.getDisplayedText(message);
        PendingIntent intent = PendingIntent.getActivity(appContext, NOTIFY_ID, provider.getLaunchIntent(message),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setSmallIcon(provider.getSmallIcon(message))
                .setContentTitle(title)
                .setTicker(text)
                .setContentText(provider.getLatestText(message, fromUsers.size(), messageNum))
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(intent);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
