/*
 * A Runnable that tells a renderer that its surface exists and then passes it the width and height
 * fixed at construction.
 */
package app.bridge5;

import com.normetra.lib.game.engine.GLTextureView2;

public final class RendererSizeTask implements Runnable {
    public final int height;
    public final GLTextureView2.Renderer renderer;
    public final int width;

    public RendererSizeTask(GLTextureView2.Renderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int defaultRenderMode = GLTextureView2.DEFAULT_RENDER_MODE;
        GLTextureView2.Renderer renderer = this.renderer;
        // Both calls run on whatever thread executes this task, in this order, each time it runs,
        // even if the renderer already saw a surface.
        renderer.onSurfaceCreated();
        renderer.onSurfaceChanged(this.width, this.height);
    }
}
