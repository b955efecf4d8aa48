package app.ui.theme;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Process-wide debug and memory state: the debug flag is false until some code sets it; the
 * memory monitor fills in the context, the ActivityManager and its memory classes.
 */
public final class DebugFlags {

    public static boolean enabled = false;

    public static boolean initialized;

    public static Context context;

    public static ActivityManager activityManager;

    public static int memoryClass;

    public static int largeMemoryClass;

    public static boolean isDebugEnabled() {
        return enabled;
    }
}
