/*
 * Writes a line to the Android log at levels 1 (verbose) to 5 (error). Nothing is written while
 * the static enabled flag is false, and any other number is written as debug.
 */
package app.log2;

import android.util.Log;

public final class LogPrinter {
    static public boolean enabled = false;

    public static void print(int i, String str, String str2) {
        if (enabled) {
            if (i == 1) {
                Log.v(str, str2);
            } else if (i == 2) {
                Log.d(str, str2);
            } else if (i == 3) {
                Log.i(str, str2);
            } else if (i == 4) {
                Log.w(str, str2);
            } else if (i != 5) {
                Log.d(str, str2);
            } else {
                Log.e(str, str2);
            }
        }
    }
}
