package app.installer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util3.AppUtils;

public final class InstallerLookup {
    /** The lookup's log tag (FeatureSubmitTask reads it before it asks for the installer). */
    public static final String TAG = "InstallerLookup";

    public static String cachedInstaller = AppUtils.unscramble("");

    /**
     * Never returns null. Only a non-empty result is cached, so a missing installer is looked up
     * again on every call.
     */
    public static String getInstallerPackage(Context context) {
        String installingPackageName;
        try {
            if (cachedInstaller.length() > 0) {
                return cachedInstaller;
            }
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // API 30+ uses install source info. Older releases, or a null result there, fall back
            // to the older installer query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installingPackageName = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installingPackageName = null;
            }
            if (installingPackageName == null) {
                installingPackageName = packageManager.getInstallerPackageName(packageName);
            }
            cachedInstaller = installingPackageName == null ? AppUtils.unscramble("") : installingPackageName;
        } catch (PackageManager.NameNotFoundException e) {
            installingPackageName = AppUtils.unscramble("");
        }
        return installingPackageName == null ? AppUtils.unscramble("") : installingPackageName;
    }
}
