package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's native library entry. The native engine is not part of this
 * build: load reports that it is not there, so the game steps behind it are skipped, and the GL
 * thread release has no thread to wait for.
 */
public final class Cocos2dxLib {
    private Cocos2dxLib() {
    }

    public static boolean load() {
        return false;
    }

    public static void nativeOptBcGame(String path, boolean optimize) {
        Log.i("Cocos2dxLib", "nativeOptBcGame: no Cocos runtime for " + path);
    }

    public static boolean nativeReleaseSyncGLThread() {
        return true;
    }

    /** The text that goes with an engine status code in logs and failure callbacks. */
    public static String getStatusMsg(int status) {
        return status == 0 ? "Cocos2d-x status 0: ok" : "Cocos2d-x status " + status + ": no Cocos runtime";
    }
}
