/*
 * Static helpers for app and device details. They cover a persistent install ID kept in DiskCache,
 * a network-type string, and the package name, version and label read from PackageManager.
 * AdIdFetcher writes the static advertisingId, and the install ID is cached in a static after its
 * first lookup. Each PackageManager helper catches any exception and returns null, or 0 for the
 * version code.
 */
package app.identity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import app.info.PaySdk;
import app.offline.support.OfflineResourceUtils;
import app.util3.AppUtils;

import java.util.UUID;

public final class AppInfo {
    /**
     * Written by AdIdFetcher once its lookups finish. It is null until then, and stays null when
     * both lookups fail.
     */
    public static String advertisingId;
    public static String installId;
    public static OfflineResourceUtils connectivityHelper;

    public AppInfo() {
    }

    /**
     * Synchronized so that concurrent first calls don't each create and store a different UUID.
     * The first call reads the stored ID from DiskCache. When nothing usable is stored, a random
     * UUID is created and written back, so later process starts reuse it for as long as that cache
     * file survives.
     */
    public static synchronized String getInstallId() {
        String storedId;
        if (TextUtils.isEmpty(installId)) {
            installId = storedId = DiskCache.getInstance(PaySdk.getApplication()).read(AppUtils.unscramble("sdi"));
            if (storedId == null || TextUtils.isEmpty(storedId)) {
                installId = UUID.randomUUID().toString();
                DiskCache.getInstance(PaySdk.getApplication()).write(AppUtils.unscramble("sdi"), installId);
            }
        }

        return installId;
    }

    /**
     * Builds the helper once. sConnectivityManager is only set while still null, and a lookup
     * failure leaves it null. Any exception yields the fallback string.
     */
    public static String getNetworkType(Context context) {
        try {
            // connectivityHelper only marks that this setup has run. The ConnectivityManager is
            // looked up once and kept in OfflineResourceUtils' static field.
            if (connectivityHelper == null) {
                OfflineResourceUtils helper = new OfflineResourceUtils();
                if (OfflineResourceUtils.sConnectivityManager == null) {
                    try {
                        OfflineResourceUtils.sConnectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
                    } catch (Exception ignored) {
                    }
                }
                connectivityHelper = helper;
            }

            // The string comes from OfflineResourceUtils' static state. Any exception here, or
            // during setup, returns the fallback text instead.
            return OfflineResourceUtils.getNetworkType();
        } catch (Exception e) {
            return AppUtils.unscramble("uwonknn");
        }
    }

    public static String getPackageName(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // The version code is read from the int field. 0 also signals failure, so a real code
            // of 0 can't be told apart from an error.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppLabel(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            // The label comes from the context's own ApplicationInfo rather than from a package
            // lookup, and String.valueOf turns the CharSequence into text.
            ApplicationInfo appInfo = context.getApplicationInfo();
            return String.valueOf(manager.getApplicationLabel(appInfo));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
