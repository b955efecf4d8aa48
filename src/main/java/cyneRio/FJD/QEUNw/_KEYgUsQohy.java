/*
 * Loads a native library when the class is initialized, and declares three static native methods
 * implemented there.
 */
package cyneRio.FJD.QEUNw;

import app.util3.AppUtils;

public final class _KEYgUsQohy {
    static {
        System.loadLibrary(AppUtils.unscramble("maPwthX4iY"));
    }

    public static final native void UkCEUjLE(boolean z, String str, int i, double d, String str2, String str3);

    public static final native void hOQ(int i);

    public static final native void zzFaUY(String str, int i, long j);
}
