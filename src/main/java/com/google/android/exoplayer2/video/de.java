package com.google.android.exoplayer2.video;

import android.graphics.SurfaceTexture;

import com.normetra.lib.game.engine.GLTextureView2;

/**
 * A task that GLTextureView2 queues on its render thread; kind 1 (the only kind posted): the view
 * has a new SurfaceTexture, so the render thread that runs this task drops the old texture and
 * draws on the new one with the view's renderer from then on.
 */
public final class de implements Runnable {
    public final GLTextureView2 view;
    public final int kind;
    public final SurfaceTexture surface;
    public final GLTextureView2.Renderer renderer;

    public de(GLTextureView2 view, int kind, SurfaceTexture surface, GLTextureView2.Renderer renderer) {
        this.view = view;
        this.kind = kind;
        this.surface = surface;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        GLTextureView2.RenderThread thread = (GLTextureView2.RenderThread) Thread.currentThread();
        SurfaceTexture old = thread.surfaceTexture;
        if (old != null && old != surface) {
            old.release();
        }
        thread.surfaceTexture = surface;
        thread.renderer = renderer;
        thread.initEgl();
    }
}
