package com.normetra.lib.game.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game engine's GL view: its GL thread drives the engine's renderer (app.bridge5.EngineRenderer,
 * in renderer) and runs the events queued for the engine. The engine draws into the view made last.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    /** Whether the engine drives this view; a launch that is torn down early sets isDestroyPending. */
    public boolean enabled;
    public boolean isDestroyPending;
    /** The renderer that draws into this view (null until one is set). */
    public GLTextureView2.Renderer renderer;

    /** What the engine reports about its start and failures. */
    public interface StatusListener {
        void onGameEngineException2(String stack, String message, String type);

        void onEngineRestart();

        void onEngineInitialized(int state);
    }

    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                if (renderer != null) {
                    renderer.onSurfaceCreated();
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                if (renderer != null) {
                    renderer.onSurfaceChanged(width, height);
                }
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                if (renderer != null) {
                    renderer.onDrawFrame();
                }
            }
        });
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    /** Resumes the GL thread after a launch, and the renderer on it. */
    public void bD() {
        onResume();
        GLTextureView2.Renderer resumed = renderer;
        if (resumed != null) {
            queueEvent(resumed::onResume);
        }
    }

    /** Queues an event for the GL thread (SurfaceBridge's script calls, the audio focus release). */
    public void ab(Runnable event) {
        queueEvent(event);
    }
}
