package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's 2D canvas context. The native engine is not part of this build, so
 * there is no canvas and destroy only reports the call.
 */
public final class CanvasRenderingContext2DImpl {
    private CanvasRenderingContext2DImpl() {
    }

    public static void destroy() {
        Log.i("CanvasRenderingContext2DImpl", "destroy: no Cocos canvas to free");
    }
}
