/*
 * Loads a native library named by an unscrambled string when the class initialises, and declares
 * four static native methods.
 */
package bmJ.EBqPR.jZhnI;

import app.util3.AppUtils;

public final class nSjIECLHrnUTGK {
    static {
        System.loadLibrary(AppUtils.unscramble("IMc2vZC"));
    }

    public static final native void PvFyhN(int i);

    public static final native void aNsc(long j, int i);

    public static final native void dCtfmT(boolean z, long j, float f, double d, String str, String str2);

    public static final native void kjg(float f);
}
