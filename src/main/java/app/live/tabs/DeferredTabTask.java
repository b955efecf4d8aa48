/*
 * Wraps one deferred piece of work as a Runnable. kind selects the branch, payload is the object
 * the branch acts on and value is its single integer argument. Branch 0 schedules a delayed tab
 * change through the controller's lifecycle scope, and branch 1 forwards to
 * ComInfoJsImp.runUploadVideoWithUrl. Branch 2 places a new remote video view in one of an
 * RtcStreamController's two containers and binds it to the engine, and every other kind refreshes
 * a seat hint. All three fields are final and set only by the constructors.
 */
package app.live.tabs;

import app.live.dialog2.MicGameWonFragment;

import app.util3.AppUtils;
import app.util3.Logger2;

import app.rtc2.RtcStreamController;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;

import com.normetra.app.live.internal.activity.login.ComInfoJsImp;

import V2.ErrorDispatcher;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

/**
 * Dispatches on kind, and payload must match it: 0 MainTabController, 1 ComInfoJsImp, 2
 * RtcVideoManager, anything else MicGameWonFragment. A mismatched pair fails with
 * ClassCastException in run.
 */
public final class DeferredTabTask implements Runnable {
   public final int kind;
   public final Object payload;
   /**
    * By kind, this is the page index to select, the argument for runUploadVideoWithUrl, the remote
    * user id for the video canvas, or the seat index.
    */
   public final int value;

   /**
    * Shortcut for kind 0; its parameter type guarantees a MainTabController payload.
    */
   public DeferredTabTask(int value, MainTabController payload) {
      this.kind = 0;
      this.value = value;
      this.payload = payload;
   }

   /**
    * The general form: the caller must pair kind with the payload type that run casts to.
    */
   public DeferredTabTask(int value, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.value = value;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Integer noResult = null;
      int value = this.value;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            MainTabController controller = (MainTabController) payload;
            // Nothing happens when the pager is already on value. Otherwise a DelayedTabSelect for
            // value is handed to kotlinx.coroutines.BuildersKt.bD.
            if (value != controller.viewPager.getCurrentItem()) {
               // The coroutine runs in the host's lifecycle scope on the IO dispatcher, so it is
               // cancelled when that lifecycle is destroyed. DelayedTabSelect then waits 50 ms and
               // moves to the main thread for selectTab.
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(controller.host), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedTabSelect(controller, value, null));
            }
            return;
         }
         case 1:
            ComInfoJsImp.runUploadVideoWithUrl(value, (ComInfoJsImp) payload);
            return;
         case 2: {
            RtcStreamController manager = (RtcStreamController) payload;
            ViewGroup target = manager.localContainer;
            String tag = RtcStreamController.TAG;
            if (target != null) {
               ViewGroup other = manager.remoteContainer;
               if (other != null && manager.context != null) {
                  // target starts as localContainer. With localOnMain set the two swap, so
                  // remoteContainer becomes the first choice.
                  if (manager.localOnMain) {
                     ViewGroup swapped = other;
                     other = target;
                     target = swapped;
                  }
                  VideoCanvas localCanvas = manager.localCanvas;
                  // Never replace the container that currently shows the local preview.
                  if (target.indexOfChild(localCanvas != null ? localCanvas.view : null) > -1) {
                     target = other;
                  }
                  Context context = manager.context;
                  if (context != null) {
                     TextureView view;
                     if (context == null) {
                        view = null;
                     } else {
                        // A new TextureView is created on every run, and target is cleared before
                        // the view is added, so the chosen container ends up holding only this
                        // view.
                        view = new TextureView(manager.context);
                     }
                     if (view != null) {
                        target.removeAllViews();
                        target.addView(view);
                        // The canvas is kept on manager.remoteCanvas, with value as the remote
                        // user id. If there is no engine, the reported setup result is null.
                        VideoCanvas canvas = manager.remoteCanvas = new VideoCanvas(view, 1, value);
                        RtcEngine engine = manager.rtcEngine;
                        Integer setupResult = engine != null ? Integer.valueOf(engine.setupRemoteVideo(canvas)) : noResult;
                        ErrorDispatcher.report(new StringBuilder().append(AppUtils.unscramble("sReopVeo=tuedtmie")).append(setupResult)
                              .append(AppUtils.unscramble(",oemedt=smeUIRr")).append(value).append(AppUtils.unscramble(",ep=t rna"))
                              .append(target).append(AppUtils.unscramble(",oirilase=V LacweLg")), manager.localOnMain, tag);
                        return;
                     }
                  }
                  return;
               }
            }
            // Reached when either container or the context is null; nothing is attached, and the
            // uid is logged as an error.
            Logger2.instance.error(tag, AppUtils.unscramble("sReoomtrtoereseti,Uuieep m=geVoddRdImne") + value);
            return;
         }
         default:
            // MicGameWonFragment's ShowTipsAction, when a seat's hint has played: the seat's next hint.
            ((MicGameWonFragment) payload).refreshTipsForMic(value);
            return;
      }
   }
}
