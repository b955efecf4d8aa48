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
    /** Whether the engine drives this view; a launch that is torn down early sets isDestroyPending. */
    public boolean enabled;
    public boolean isDestroyPending;
    /**
     * The renderer that draws into this view (the project's app.bridge5.EngineRenderer; null until one
     * is set). Its input events go to the engine only once it is initialized.
     */
    public Object renderer;

    /** What the engine reports about its start and failures. */
    public interface StatusListener {
        void onGameEngineException2(String stack, String message, String type);

        void onEngineRestart();

        void onEngineInitialized(int state);
    }

    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        instance = this;
    }

    /** The engine view made last: the engine draws into one view at a time. */
    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    /** Brings the view back after a launch: it is shown again. */
    public void bD() {
        setVisibility(VISIBLE);
    }

    /** Queues an event for the engine's thread (SurfaceBridge's script calls). */
    public void ab(Runnable event) {
        post(event);
    }
}
