/*
 * Loads a native library when the class initializes and declares two static native methods; if
 * loading fails, the class cannot be used.
 */
package jfN.FXVBn.LkCiP;

import app.util3.AppUtils;

public final class orpkKmYimjVPJ {
    static {
        System.loadLibrary(AppUtils.unscramble("reV1skaXs"));
    }
    public static final native void FPEMBY_tB(long id, long viewId, long frameData, float error, boolean stitch);

    public static final native void ntYFxNBKk(double out, float value, long timeStamp, float value1, double value2, float value3);

}
