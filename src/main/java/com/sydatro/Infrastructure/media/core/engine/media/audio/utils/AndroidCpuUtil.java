/*
 * Hands the list of CPU cores that Android reports as exclusive to a native thread-affinity
 * routine and returns that routine's result.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import android.util.Log;

import util.StringDecoder;

import app.marker.Marker;

public class AndroidCpuUtil implements Marker {

    private static final String TAG = "AndroidCpuUtil";

    static {
        System.loadLibrary(StringDecoder.unscramble("jl_ecgailmtanbho"));
    }

    /*
     * Return any exclusive CPU cores, if any are available.
     * On error, this returns an empty array.
     */
    private static int[] getExclusiveCores() {
        int[] cores = {};
        try {
            // The exception is logged as a warning and the initial empty array is kept, so on
            // failure the native routine gets an empty array rather than null.
            cores = android.os.Process.getExclusiveCores();
        } catch (RuntimeException e) {
            Log.w(StringDecoder.unscramble("AiUdpnuolirCtd"), StringDecoder.unscramble("gcveitpdtdexe(np iiEC ses.s)unvusr l oes iottrceo ho"));
        }
        return cores;
    }

    public static boolean setThreadAffinity() {
        // The native result is returned unchanged, including when the core list is empty.
        return native_setThreadAffinity(getExclusiveCores());
    }

    private static native boolean native_setThreadAffinity(int[] core);

}
