/*
 * Every overload ends in millis2String(long, String). The others fill in the current time or
 * DEFAULT_PATTERN.
 */
package com.altedex.office.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the screens show them, in the device's time zone.
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTimeString() {
        return millis2String(System.currentTimeMillis());
    }

    public static String getNowTimeString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        // A new SimpleDateFormat per call means no formatter is shared between threads.
        // Locale.CHINA sets the formatting language but not the time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }
}
