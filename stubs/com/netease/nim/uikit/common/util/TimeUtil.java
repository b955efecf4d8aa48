package com.netease.nim.uikit.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the IM SDK UI kit's time helper (the UI kit is not served), with the member that the
 * project calls: a message time written in a date pattern.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The time (milliseconds) written in pattern, in the device's locale and time zone. */
    public static String getDateTimeString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
