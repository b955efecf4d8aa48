/*
 * A Runnable that reports the end of a touch for one pointer id at (posX, posY) to the native
 * engine. It is ignored while the view's renderer, cast to EngineRenderer, is null or not yet
 * initialized.
 */
package app.bridge5;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

public final class TouchEndTask implements Runnable {
    public final Cocos2dxGLSurfaceView view;
    public final float posX;
    public final float posY;
    public final int touchId;

    public TouchEndTask(Cocos2dxGLSurfaceView glSurfaceView, int touchId, float posX, float posY) {
        this.view = glSurfaceView;
        this.touchId = touchId;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final void run() {
        EngineRenderer engineRenderer = (EngineRenderer) this.view.renderer;
        // Dropped touches are not retried later.
        if (engineRenderer != null && engineRenderer.initialized) {
            Cocos2dxLib.nativeTouchesEnd(this.touchId, this.posX, this.posY);
        }
    }
}
