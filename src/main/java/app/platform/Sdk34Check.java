/*
 * Checked once at class load: true when the device runs Android 14 (API 34) or later.
 */
package app.platform;

import android.os.Build;

public final class Sdk34Check {

    public static final boolean sdk34OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

}
