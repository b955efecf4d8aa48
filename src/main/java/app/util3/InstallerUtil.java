/*
 * Looks up which package installed this app and caches it. On API 30 and up it uses the
 * install-source API first, and it falls back to the older lookup when that yields null.
 */
package app.util3;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

public final class InstallerUtil {
    public static String installerPackage;

    public static String getInstallerPackage(Application app) {
        String string;
        String cached = installerPackage;
        if (cached != null) {
            return cached;
        }
        try {
            PackageManager packageManager = app.getPackageManager();
            String packageName = app.getPackageName();
            int version = Build.VERSION.SDK_INT;
            if (version >= 30) {
                string = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                string = null;
            }
            if (string == null) {
                string = packageManager.getInstallerPackageName(packageName);
            }
            // A null result is stored too, which leaves the cache empty so the next call looks it
            // up again; a NameNotFoundException skips caching entirely.
            installerPackage = string;
        } catch (PackageManager.NameNotFoundException e) {
            string = AppUtils.unscramble("");
        }
        return string == null ? AppUtils.unscramble("") : string;
    }
}
