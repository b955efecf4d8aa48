/*
 * A Runnable that cancels several touches at once by passing three arrays to the native engine.
 * The id at each index pairs with the x and y at the same index. It is ignored while the view's
 * renderer, cast to EngineRenderer, is null or not yet initialized.
 */
package app.bridge5;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

public final class TouchCancelTask implements Runnable {
    public final int[] touchIds;
    public final float[] posXs;
    public final float[] posYs;
    public final Cocos2dxGLSurfaceView view;

    public TouchCancelTask(Cocos2dxGLSurfaceView glSurfaceView, int[] touchIds, float[] posXs, float[] posYs) {
        this.view = glSurfaceView;
        this.touchIds = touchIds;
        this.posXs = posXs;
        this.posYs = posYs;
    }

    @Override
    public final void run() {
        EngineRenderer engineRenderer = (EngineRenderer) this.view.renderer;
        // The arrays are handed over as given.
        if (engineRenderer != null && engineRenderer.initialized) {
            Cocos2dxLib.nativeTouchesCancel(this.touchIds, this.posXs, this.posYs);
        }
    }
}
