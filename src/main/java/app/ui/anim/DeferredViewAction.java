/*
 * Pairs a view with an int value and uses type to choose the action. Type 0 sets the page count of
 * a PagerGridIndicator and requests layout. Any other type sends value as a key event to the
 * Cocos2dx native side. The view must be of the class that its type casts to.
 */
package app.ui.anim;

import android.view.View;

import app.bridge5.EngineRenderer;

import com.normetra.app.live.lib_commons.widget.PagerGridIndicator;
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import org.cocos2dx.lib.Cocos2dxLib;

public final class DeferredViewAction implements Runnable {
    public final int value;
    public final int type;
    public final View view;

    public final void run() {
        switch (this.type) {
            case 0:
                PagerGridIndicator indicator = (PagerGridIndicator) this.view;
                indicator.pageCount = this.value;
                indicator.requestLayout();
                return;
            default:
                EngineRenderer renderer = (EngineRenderer) ((Cocos2dxGLSurfaceView) this.view).renderer;
                // The key event is sent only after the renderer exists and is initialized. Before
                // that point the event is dropped, not queued.
                if (renderer != null && renderer.initialized) {
                    Cocos2dxLib.nativeKeyEvent(this.value, true);
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: i becomes value and i2 becomes type.
     */
    public DeferredViewAction(View view, int i, int i2) {
        this.type = i2;
        this.view = view;
        this.value = i;
    }
}
