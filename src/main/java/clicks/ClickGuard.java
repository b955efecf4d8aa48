package clicks;

import android.os.SystemClock;

/**
 * The guard against fast repeated taps: a tap within the interval of the last one that passed
 * counts as fast and is dropped by the caller.
 */
public final class ClickGuard {
    private static final long INTERVAL_MILLIS = 800L;
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
