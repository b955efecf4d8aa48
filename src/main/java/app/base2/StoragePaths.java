package app.base2;

import app.live.dispatch.ErrorCodes;
import app.text.MessageJoiner;

import android.content.Context;
import android.os.Environment;

import app.util3.AppUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Holds the storage paths used by the app; currently the info directory.
 *
 * Usage:
 * StoragePaths.initialize(context, isDebug);
 * String infoPath = StoragePaths.getInfoPath();
 */
public final class StoragePaths extends HashMap<String, String> {

    private static final String G_PATH_INFO = "info";
    private static final String BASE_PATH_NAME = "GameCenter";

    /**
     * Set only at the end of initialize, so readers never see a map without the info entry.
     */
    private static StoragePaths mInstance;
    /**
     * Written by initialize and again by DebugStateActivity on restore. The value last written
     * wins.
     */
    public static boolean isDebug = false;

    /**
     * Stores the debug flag and creates the info directory under the app's storage.
     */
    public static void initialize(Context contex, boolean debug) {
        final StoragePaths newInstance = new StoragePaths();
        StoragePaths.isDebug = debug;

        // Prefer the files dir; fall back to a private app dir, then to the data dir
        File baseDirRoot = contex.getFilesDir();
        // Each fallback runs only if the previous source gave null, so baseDirRoot is never null
        // below.
        if (null == baseDirRoot) {
            baseDirRoot = contex.getDir(AppUtils.unscramble("GeatCenrme"), Context.MODE_PRIVATE);
        }
        if (null == baseDirRoot) {
            baseDirRoot = Environment.getDataDirectory();
        }
        // The base path ends with a separator, so the info name can be appended directly.
        final String baseDir = ErrorCodes.toBuilder(baseDirRoot.getAbsolutePath())
                .append(File.separator)
                .append(AppUtils.unscramble("GeatCenrme"))
                .append(File.separator)
                .toString();

        // Generate and create "info" folder
        String info = MessageJoiner.join(G_PATH_INFO, ErrorCodes.toBuilder(baseDir), File.separator);
        File infoDir = new File(info);
        // mkdirs also creates missing parents. The path is stored whether or not creation
        // succeeded.
        if (!infoDir.exists()) {
            infoDir.mkdirs();
        }
        newInstance.put(AppUtils.unscramble("info"), info);
        mInstance = newInstance;
    }

    /**
     * Before initialize has run, returns a fallback value instead of a path.
     */
    public static String getInfoPath() {
        return null == mInstance ? AppUtils.unscramble("") : mInstance.get(AppUtils.unscramble("info"));
    }
}
