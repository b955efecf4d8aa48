/*
 * Renders one frame for its VideoDecoder: it latches the newest image into the decoder's
 * SurfaceTexture, draws it with the renderer, lets the pipeline dispatch the frame, then swaps
 * buffers. Nothing happens without a texture, and any throw is caught and dropped.
 */
package app.media7;

import android.graphics.SurfaceTexture;

import app.util3.AppUtils;

public final class FrameTask implements Runnable {
   public final VideoDecoder owner;

   public FrameTask(VideoDecoder owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         SurfaceTexture texture = this.owner.surfaceTexture;
         if (texture != null) {
            texture.updateTexImage();
            Renderer renderer = this.owner.renderer;
            if (renderer != null) {
               renderer.draw();
            }

            this.owner.config.pipeline.dispatchFrame();
            Renderer current = this.owner.renderer;
            if (current != null) {
               current.swapBuffers();
            }
         }
      } catch (Throwable e) {
         AppUtils.unscramble("Al.DePHciroadmeenryrda");
         AppUtils.unscramble("rrenepex=cdoinet ");
         e.toString();
      }

   }
}
