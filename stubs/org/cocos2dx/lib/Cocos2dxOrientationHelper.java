package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

/**
 * Stand-in for the Cocos2d-x engine's orientation listener (the engine is not part of this build):
 * the game launch enables it; without the native engine a new orientation is only logged.
 */
public final class Cocos2dxOrientationHelper extends OrientationEventListener {
    public Cocos2dxOrientationHelper(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Log.v("Cocos2dxOrientation", "no Cocos runtime; orientation " + orientation);
    }
}
