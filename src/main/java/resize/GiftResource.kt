package resize

import com.normetra.lib.game.engine.GLTextureView2

/**
 * A size change of GLTextureView2's surface, run on its render thread: the renderer, if the
 * thread still has one, gets the new width and height.
 */
class GiftResource(
    private val thread: GLTextureView2.RenderThread,
    private val width: Int,
    private val height: Int
) : Runnable {
    override fun run() {
        thread.renderer?.onSurfaceChanged(width, height)
    }
}
