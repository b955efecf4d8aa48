/*
 * Finds the package name of whatever installed this app and caches it in a static field. On API 30
 * and above it first reads the installing package from InstallSourceInfo. On older APIs, or when
 * that value is null, it uses the older getInstallerPackageName. A null result is replaced with
 * AppUtils.unscramble("") before it is cached and returned.
 */
package app.regioninfo;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util3.AppUtils;

public final class InstallerPackageResolver {

    public static String cachedInstaller =
            AppUtils.unscramble("");

    public static String getInstallerPackage(Context context) {
        String originPackage;
        try {
            // Only a non-empty cached value is returned directly; otherwise the package manager is
            // queried again.
            if (cachedInstaller.length() > 0) {
                return cachedInstaller;
            }
            Context safeContext = context;
            String appPackageName =
                    safeContext.getPackageName();
            String pkg = appPackageName;

            PackageManager packageManager =
                    safeContext.getPackageManager();
            if (Integer.valueOf(Build.VERSION.SDK_INT)
                    .intValue() >= 30) {

                InstallSourceInfo info =
                        packageManager
                                .getInstallSourceInfo(pkg);

                originPackage =
                        info.getInstallingPackageName();
            } else {
                originPackage = null;
            }
            // This branch also covers API 30+ devices whose InstallSourceInfo reports no
            // installing package, so they try the older call as well.
            if (originPackage == null) {
                String installerPackageName =
                        packageManager
                                .getInstallerPackageName(pkg);

                originPackage = installerPackageName;
            }

            String defaultValue =
                    AppUtils.unscramble("");

            String safePackage =
                    originPackage;
            if (originPackage == null) {
                safePackage = defaultValue;
            }

            cachedInstaller = safePackage;

        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the fallback is returned without updating the
            // cache, so the next call queries again.
            String fallback =
                    AppUtils.unscramble("");
            originPackage = fallback;
        }
        String safePackageName =
                originPackage;
        if (originPackage == null) {
            safePackageName =
                    AppUtils.unscramble("");
        }
        return safePackageName;
    }
}
