package app.core;

import android.content.Context;
import android.util.Log;

import app.logging.LogOutput;

/**
 * Holds the process-wide log output of the tracking components: logcat, from INFO up.
 */
public final class AppContextHolder {
    private static final LogOutput LOGCAT = new LogOutput() {
        @Override
        public int getMinPriority() {
            return Log.INFO;
        }

        @Override
        public void write(int priority, String tag, String message) {
            Log.println(priority, tag, message);
        }
    };

    private AppContextHolder() {
    }

    public static LogOutput logOutput() {
        return LOGCAT;
    }

    /**
     * The running application (LoggingInterceptor reads its debuggable flag).
     */
    public static Context getAppContext() {
        return AppHolder.application;
    }
}
