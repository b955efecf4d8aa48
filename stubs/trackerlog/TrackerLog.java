package trackerlog;

import android.util.Log;

/** Stand-in for the attribution tracker's logger (the Kochava SDK is not served by any registry). */
public final class TrackerLog {
    private TrackerLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
