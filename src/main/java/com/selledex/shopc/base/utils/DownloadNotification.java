/*
 * Shows a single download-progress notification that is updated in place. The builder and the ID
 * are reused, so each notify replaces the previous one. On Android O and later the constructor
 * first creates the low-importance channel that notifications there require. showWaiting shows an
 * indeterminate bar, and updateProgress replaces it with a real percentage.
 */
package com.selledex.shopc.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.selledex.shopc.R;

/**
 * 下载进度通知
 */
public class DownloadNotification {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1010;

    private NotificationManager manager;
    private NotificationCompat.Builder builder;

    public DownloadNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce makes only the first post alert, so later progress updates change the
        // notification silently.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    /**
     * 等待下载开始
     */
    public void showWaiting() {
        builder.setContentText("正在准备下载").setProgress(100, 0, true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * 更新进度(0-100)，完成后可清除
     */
    public void updateProgress(int percent) {
        builder.setContentText("已下载" + percent + "%").setProgress(100, percent, false);
        // At 100 or more the text becomes the finished message, and ongoing is cleared with
        // auto-cancel so the user can dismiss it. Below that, e.g. 42 shows "已下载42%" with the bar
        // at 42 of 100.
        if (percent >= 100) {
            builder.setContentText("下载完成").setOngoing(false).setAutoCancel(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
