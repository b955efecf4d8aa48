/*
 * Caches the app's version name, version code and a device id in static fields, filling each
 * lazily on first request from a Context. Version data comes from the package manager in one load
 * that sets both values. getVersionCode reloads while the code is zero or less, and getVersionName
 * reloads while the name is blank. The device id is computed once and then reused.
 */
package app.prefs2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.util3.AppUtils;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class DeviceInfo {
    public static String versionName = AppUtils.unscramble("");
    public static long versionCode;
    public static String deviceId = AppUtils.unscramble("");
    public static boolean initialized;
    public static int counter = 1;

    public static void loadPackageInfo(Context context) {
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if (pkg == null) {
                return;
            }
            versionName = pkg.versionName;
            // From API 28 the long version code is used, while older releases give the int field,
            // widened.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? pkg.getLongVersionCode()
                    : pkg.versionCode;
        } catch (Exception e) {
            // Failures are only printed, so the fields keep their earlier values and the getters
            // may return the defaults.
            e.printStackTrace();
        }
    }

    public static long getVersionCode(Context context) {
        if (versionCode <= 0) {
            loadPackageInfo(context);
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        if (StringsKt.isBlank(versionName)) {
            loadPackageInfo(context);
        }
        return versionName;
    }

    public static String getDeviceId(Context context) {
        if (!StringsKt.isBlank(deviceId)) {
            return deviceId;
        }

        // Derive a stable id from the secure setting, or use a random one if it is blank or excluded
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                AppUtils.unscramble("ain_ordddi"));
        String uuid;
        if (StringsKt.isBlank(android_id) || AppUtils.unscramble("952c654ed98647d7").equals(android_id)) {
            uuid = UUID.randomUUID().toString();
        } else {
            // Both halves come from the same 32-bit hash: the high half is the hash sign-extended
            // and the low half is the hash shifted left by 32, so equal input strings always give
            // the same id.
            uuid = new UUID((long) android_id.hashCode(),
                    (long) android_id.hashCode() << 32).toString();
        }

        // Removing the hyphens from the 36-character UUID text leaves 32 hex characters, which
        // later calls reuse.
        deviceId = StringsKt.replace(uuid, AppUtils.unscramble("-"), AppUtils.unscramble(""), false);
        return deviceId;
    }
}
