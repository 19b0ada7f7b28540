/*
 * Time helpers: the current epoch milliseconds, and a millisecond timestamp formatted as
 * "yyyy-MM-dd HH:mm" in the device's time zone.
 */
package com.selledex.shopc.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm"
     */
    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }
}
