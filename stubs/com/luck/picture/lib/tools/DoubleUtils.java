package com.luck.picture.lib.tools;

import android.os.SystemClock;

/**
 * Stand-in for PictureSelector's double-click guard (the library is served by no registry): the
 * preview and video-play starts ask it first and do nothing on a second tap within the interval.
 */
public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
