package activationlog;

import android.util.Log;

/**
 * Stand-in for the device activation SDK's logger (the SDK is not served): it writes to the
 * platform log.
 */
public final class ActivationLog {
    private static final ActivationLog INSTANCE = new ActivationLog();

    public static ActivationLog get() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
