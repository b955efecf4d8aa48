package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's helper. The native engine is not part of this build, so it holds
 * no engine state and release only reports the call.
 */
public final class Cocos2dxHelper {
    private Cocos2dxHelper() {
    }

    public static void release() {
        Log.i("Cocos2dxHelper", "release: no Cocos runtime to release");
    }
}
