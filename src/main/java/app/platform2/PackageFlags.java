/*
 * Wraps one fixed numeric flag value into a PackageManager.PackageInfoFlags object.
 */
package app.platform2;

import android.content.pm.PackageManager;

public final class PackageFlags {

    public static PackageManager.PackageInfoFlags installedFlags() {
        return PackageManager.PackageInfoFlags.of(134217728L);
    }
}
