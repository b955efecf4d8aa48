/*
 * Loads a native library named by an unscrambled string when the class initializes, and declares
 * one native method.
 */
package Sxh.ujxY.D_U.AOg;

import app.util3.AppUtils;

public final class LpaIch {

    static {
        System.loadLibrary(AppUtils.unscramble("zQt3UTL"));
    }

    public static final native void fVFhL(boolean firstFlag, boolean secondFlag, boolean thirdFlag, String text, int number, double value);
}
