package com.netease.nim.uikit.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the IM SDK UI kit's time helper (the UI kit is not served), with the members that the
 * project calls: a message time written in a date pattern, and a time as a list of sessions shows it.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The time (milliseconds) written in pattern, in the device's locale and time zone. */
    public static String getDateTimeString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * The time (milliseconds) as the device writes it: the time of day for today, else the date, and
     * with the time of day too unless abbreviated.
     */
    public static String getTimeShowString(android.content.Context context, long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String time = android.text.format.DateFormat.getTimeFormat(context).format(date);
        if (android.text.format.DateUtils.isToday(milliseconds)) {
            return time;
        }
        String day = android.text.format.DateFormat.getDateFormat(context).format(date);
        return abbreviate ? day : day + " " + time;
    }
}
