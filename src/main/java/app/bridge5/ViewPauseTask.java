/*
 * Shuts down a render thread's renderer. It logs, wakes the thread, calls the renderer's onDestroy
 * and then releases the thread. Depending on pause, it then either marks the thread paused or
 * stops it.
 */
package app.bridge5;

import android.util.Log;

import app.util3.AppUtils;

import com.normetra.lib.game.engine.GLTextureView2;

public final class ViewPauseTask implements Runnable {
    public final boolean pause;
    public final GLTextureView2.RenderThread viewRef;

    public ViewPauseTask(GLTextureView2.RenderThread renderThread) {
        this.viewRef = renderThread;
        this.pause = false;
    }

    @Override
    public final void run() {
        String message = AppUtils.unscramble("pOtruixaeEs");
        GLTextureView2.RenderThread renderThread = this.viewRef;
        String tag = renderThread.tag;
        Log.i(tag, message);
        renderThread.wakeUp();
        // The renderer may be null, in which case only the thread's release runs.
        GLTextureView2.Renderer renderer = renderThread.renderer;
        if (renderer != null) {
            renderer.onDestroy();
        }
        renderThread.release();
        if (this.pause) {
            GLTextureView2.Renderer pausedRenderer = renderThread.renderer;
            if (pausedRenderer != null) {
                pausedRenderer.onPause();
            }
            renderThread.paused = true;
            Log.i(tag, AppUtils.unscramble("osuePan"));
            return;
        }
        // Both flags are cleared before the second wakeUp so that the woken thread reads the new
        // values.
        renderThread.running = false;
        renderThread.paused = false;
        renderThread.wakeUp();
    }
}
