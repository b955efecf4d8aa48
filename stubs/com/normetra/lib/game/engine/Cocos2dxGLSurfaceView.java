package com.normetra.lib.game.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the game engine's GL surface view (the Cocos2d-x engine is not part of this build; see
 * org.cocos2dx.lib.Cocos2dxLib). It is a plain SurfaceView, and the events that the engine would run
 * on its GL thread run on this view's UI thread instead, in the order they were queued.
 */
public class Cocos2dxGLSurfaceView extends SurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Queues an event for the engine's thread (SurfaceBridge's script calls). */
    public void ab(Runnable event) {
        post(event);
    }
}
