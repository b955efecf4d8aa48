/*
 * Tears down a VideoDecoder's playback: it tells each pipeline listener to destroy, releases and
 * drops the renderer, clears the decoder state, then quits the decode and render worker threads
 * and clears their thread and handler fields. The listeners and renderer are finished before
 * either thread is asked to quit.
 */
package app.media7;

import android.os.Handler;
import android.os.HandlerThread;

import app.crop.tick.TickListener;
import app.crop.tick.TickPipeline;

import app.util3.AppUtils;

public final class ReleaseTask implements Runnable {
   public final VideoDecoder owner;

   public ReleaseTask(VideoDecoder owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      TickPipeline pipeline = this.owner.config.pipeline;
      AppUtils.unscramble("Al.PngmrlaneuaameAMyniPinirg");
      AppUtils.unscramble("otDyonsre");
      for (TickListener listener : pipeline.listeners) {
         listener.onDestroy();
      }

      Renderer renderer = this.owner.renderer;
      if (renderer != null) {
         renderer.release();
      }

      this.owner.renderer = null;
      this.owner.clearState();
      // When debugEnabled is set, both handlers drop queued messages before their threads quit.
      // Otherwise tasks already queued still run during quitSafely. The threads quit either way.
      WorkerThreadHandle decodeWorker = this.owner.decodeWorker;
      WorkerThreadHandle renderWorker = this.owner.renderWorker;
      if (this.owner.config.debugEnabled) {
         AppUtils.unscramble("Al.dmreacPoeinyerD");
         AppUtils.unscramble("doetrrdhTasye");
         Handler decodeHandler = decodeWorker.handler;
         if (decodeHandler != null) {
            decodeHandler.removeCallbacksAndMessages(null);
         }

         Handler renderHandler = renderWorker.handler;
         if (renderHandler != null) {
            renderHandler.removeCallbacksAndMessages(null);
         }
      }

      HandlerThread decodeThread = decodeWorker.thread;
      if (decodeThread != null) {
         decodeThread.quitSafely();
      }

      // Fields are nulled whether or not a thread existed, so a second run finds nothing to quit.
      decodeWorker.thread = null;
      HandlerThread renderThread = renderWorker.thread;
      if (renderThread != null) {
         renderThread.quitSafely();
      }

      renderWorker.thread = null;
      decodeWorker.handler = null;
      renderWorker.handler = null;
   }
}
