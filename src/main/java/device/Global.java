package device;

import android.util.Log;

import app.util3.AppUtils;

/**
 * What PerformanceUtil's device tiering reads: the memory limits (MiB) of the tiers, once the app
 * is given them, and whether its checks are logged.
 */
public final class Global {
    /** The tier limits; while null, PerformanceUtil keeps its own limits. */
    public static Settings settings;

    /** The checks are logged when PerformanceUtil's log tag is loggable at INFO. */
    public static boolean enabled() {
        return Log.isLoggable(AppUtils.unscramble("DesUvliecti"), Log.INFO);
    }

    public static final class Settings {
        public long lowLimit;
        public long midLimit;
        public long highLimit;
        public long topLimit;
    }
}
