package org.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

/**
 * Stand-in for the Cocos2d-x engine's audio focus holder (the engine is not part of this build). The
 * game launch stores its view in y and asks for audio focus with the listener ab; y(int) gives the focus
 * back through that view's AudioManager.
 */
public final class Cocos2dxAudioFocusManager {
    public static Cocos2dxGLSurfaceView y;

    public static final AudioManager.OnAudioFocusChangeListener ab =
            focusChange -> Log.d("Cocos2dxAudioFocus", "focus change " + focusChange);

    private Cocos2dxAudioFocusManager() {
    }

    public static synchronized void y(int reason) {
        Cocos2dxGLSurfaceView view = y;
        if (view == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(ab);
        Log.d("Cocos2dxAudioFocus", "focus given back (" + reason + ")");
    }
}
