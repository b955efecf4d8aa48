/*
 * A Runnable that delivers one key-press for keyCode to the native engine. It is skipped while the
 * view's renderer, cast to EngineRenderer, is null or not yet initialized.
 */
package app.bridge5;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

public final class KeyDownTask implements Runnable {
    public final Cocos2dxGLSurfaceView view;
    public final int keyCode;

    public KeyDownTask(Cocos2dxGLSurfaceView glSurfaceView, int keyCode) {
        this.view = glSurfaceView;
        this.keyCode = keyCode;
    }

    @Override
    public final void run() {
        EngineRenderer engineRenderer = (EngineRenderer) this.view.renderer;
        // Key events that arrive before initialization are dropped, not queued.
        if (engineRenderer != null && engineRenderer.initialized) {
            Cocos2dxLib.nativeKeyEvent(this.keyCode, true);
        }
    }
}
