/*
 * Loads a native library named by an AppUtils.unscramble result and declares two static native
 * methods implemented in it.
 */
package app.nativebridge2;

import app.util3.AppUtils;

public final class NativeRenderer {
    static {
        // This runs on the class's first use, and a failed load throws UnsatisfiedLinkError.
        System.loadLibrary(AppUtils.unscramble("IMc2vZC"));
    }

    public static final native void ojU(boolean flag1, long a,
                                        float b, boolean flag2,
                                        int c, float d);

    public static final native void hXVFfE(float f, boolean flag,
                                           float g, double h, double i);
}
