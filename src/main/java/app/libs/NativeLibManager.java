package app.libs;

import android.app.Application;
import android.util.Log;

import installer.InstallConfig;

/**
 * The native crash library's manager (crash.canary.NativeCrashCanary installs it at the start). The
 * library's native part, the signal handlers that write native crash records, is not in this build:
 * installLib prepares the configured directory and records no native crash.
 */
public final class NativeLibManager {
    public static final NativeLibManager instance = new NativeLibManager();

    private NativeLibManager() {
    }

    /** A directory that cannot be made fails the install. */
    public static void installLib(Application app, InstallConfig config) {
        if (!config.dataDir.isDirectory() && !config.dataDir.mkdirs()) {
            throw new IllegalStateException("cannot create " + config.dataDir);
        }
        Log.i("NativeLibManager", "installed for " + app.getPackageName() + ": " + config + ", no native library");
    }
}
