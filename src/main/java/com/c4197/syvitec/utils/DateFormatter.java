package com.c4197.syvitec.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示。服务器时间戳有秒也有毫秒：小于 1e11 的按秒计。
 */
public class DateFormatter {

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** yyyy-MM-dd HH:mm */
    public static String format(long time) {
        return format(time, false);
    }

    /** dateOnly 时为 yyyy-MM-dd */
    public static String format(long time, boolean dateOnly) {
        return format(time, dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
    }

    /** 预约发放时间：M月d日 HH:mm */
    public static String formatBookingTime(long time) {
        return format(time, "M月d日 HH:mm");
    }

    public static boolean isToday(long time) {
        return time > 0 && format(time, true).equals(format(System.currentTimeMillis(), true));
    }

    /** 倒计时：[d天]HH:mm:ss */
    public static String formatCountdown(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }
}
