/*
 * Runs one of three jobs chosen by the integer given at construction. Action 0 posts a request
 * event with code 4153 and TRUE, and action 1 posts event 4129 with no payload. Any other value
 * acts only while the live room service flag is set: it clears the flag, shows a registered task
 * if one is found, and schedules a callback on the live engine.
 */
package app.dispatch2;

import app.collections.MessageConverter;
import app.events5.EventBus;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.live.dispatch.CallbackTask;
import app.live.features.ErrorWrapper;
import app.live.room3.LiveRtcPresenter;
import app.live.support.LiveRoomService;
import app.live.ui5.LiveRoomFragment;
import app.task2.TaskRegistry;

import app.task.Task2;

import util.AppUtils;
import app.util3.Logger2;

public final class ActionRunnable implements Runnable {
   public final int action;

   public ActionRunnable(int action) {
      this.action = action;
   }

   @Override
   public final void run() {
      switch (action) {
         default:
            // The flag is cleared before anything else, so a repeat run of this branch does
            // nothing until the flag is set again.
            if (LiveRoomService.started) {
               LiveRoomService.started = false;
               Task2 task = TaskRegistry.getTask(AppUtils.unscramble("tlp__fptaigoa"));
               if (task != null) {
                  task.show();
               }

               LiveRtcPresenter liveEngine = LiveRoomService.liveEngine;
               if (liveEngine != null) {
                  // The callback, built with the engine and 9, runs on the engine's main handler
                  // 500 ms later, not during this run. With no engine it is skipped.
                  liveEngine.getMainHandler().postDelayed(new CallbackTask(liveEngine, 9), 500L);
               }

               Logger2.INSTANCE.d(AppUtils.unscramble("xglt-FiotAUashralo"), AppUtils.unscramble("cndsle l wnae groih"));
            }
            break;
         case 0: {
            int initialPosition = PreviewActivity.INITIAL_POSITION;
            EventBus eventBus = EventBus.INSTANCE;
            EventBus.postRequest(new ErrorWrapper(4153, Boolean.TRUE));
            break;
         }
         case 1: {
            int logLevel = LiveRoomFragment.logLevel;
            EventBus eventBus = EventBus.INSTANCE;
            MessageConverter.postEvent(4129, null);
            break;
         }
      }
   }
}
