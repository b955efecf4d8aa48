package app.libs;

import android.app.Application;
import android.util.Log;

import installer.InstallConfig;

/**
 * Stand-in for the native crash library's manager. Its native part (the signal handlers that write
 * native crash records) is not in this build: installLib prepares the configured directory, so the
 * callers' start-up runs; no native crash is recorded.
 */
public final class NativeLibManager {
    public static final NativeLibManager instance = new NativeLibManager();

    private NativeLibManager() {
    }

    /** NativeCrashCanary's install; a directory that cannot be made fails the install. */
    public static void installLib(Application app, InstallConfig config) {
        if (!config.dataDir.isDirectory() && !config.dataDir.mkdirs()) {
            throw new IllegalStateException("cannot create " + config.dataDir);
        }
        Log.i("NativeLibManager", "installed for " + app.getPackageName() + ": " + config + ", no native library");
    }
}
