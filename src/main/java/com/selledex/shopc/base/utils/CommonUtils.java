/*
 * Static helpers for resources, connectivity, phone-number checks, dial and map intents, bitmap
 * bytes and date strings. Resource lookups go through the App instance, so callers need no Context
 * of their own. The three date helpers share parseDateTime, so a string that does not fit
 * "yyyy-MM-dd HH:mm:ss" is treated as the epoch instead of raising an error.
 */
package com.selledex.shopc.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.selledex.shopc.base.App;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 常用方法：资源、网络、电话、日期
 */
public class CommonUtils {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Resources getResources2() {
        return App.getInstance().getResources();
    }

    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    /**
     * Same result as getString2 and getResString; all three read the application's resources.
     */
    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getResString(int resId) {
        return getString2(resId);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(App.getInstance(), resId);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which is reported as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 11位手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        // Accepts exactly 11 digits that start with 1 followed by 3 to 9; a second digit of 2, or
        // 10 or 12 digits, fails, and null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 打开拨号界面
     */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a non-Activity Context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开百度地图导航到指定坐标
     */
    public static void openBaiduMap(Context context, String latitude, String longitude) {
        // The scheme asks the map app for driving directions to the point; if no installed app
        // handles it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "&mode=driving"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect. Recycling happens only after compressing,
        // because a recycled bitmap has no pixels left to write.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    private static Date parseDateTime(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            // On unparseable input this falls back to the epoch, so formatDateTime then gives the
            // epoch's clock time in the device's zone.
            return new Date(0);
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → "HH:mm"
     */
    public static String formatDateTime(String dateTime) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(parseDateTime(dateTime));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → 周几
     */
    public static String getWeekDay(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDateTime(dateTime));
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array; Sunday gives index 0.
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → 月份(1-12)
     */
    public static int getMonth2(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDateTime(dateTime));
        // Calendar.MONTH is zero-based, so January's 0 becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }
}
