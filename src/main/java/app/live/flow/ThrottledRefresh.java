/*
 * Coroutine body that refreshes home-screen state for a HomeActivity, throttled by
 * host.lastPauseTime. It stamps the time, suspends once, then clears the LiveRoomController cache,
 * may start the guide, and checks for a recharge activity.
 */
package app.live.flow;

import app.home.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chat.compose.ComposeUtilsKt;

import app.chat.compose.ChatUtils;

import android.os.SystemClock;

import app.upload2.GuideManager;

import app.util3.AppUtils;

import app.live.audit2.LiveRoomController;

public final class ThrottledRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the throttle check and the suspension, 1 after resuming; any other value throws.
    */
   public int state;
   public final HomeActivity host;

   public ThrottledRefresh(HomeActivity host, Continuation<? super ThrottledRefresh> completion) {
      super(2, (Continuation)completion);
      this.host = host;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new ThrottledRefresh(this.host, (Continuation)completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ThrottledRefresh)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.state) {
      case 0:
         ResultKt.throwOnFailure(result);
         long now = SystemClock.elapsedRealtime();
         // Ignore triggers that come within 800 ms of the previous one.
         if(now - this.host.lastPauseTime < 800L) {
            return Unit.INSTANCE;
         }

         // The time is stored before suspending, so a second trigger that runs during the
         // suspension is already throttled. Example: a run at 5000 ms blocks triggers until 5800
         // ms.
         this.host.lastPauseTime = now;
         this.state = 1;
         // The refresh work below runs only after this point, either directly or on resuming in
         // state 1.
         if(ComposeUtilsKt.awaitUnconfined(this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
      }

      ChatUtils.getJointService(LiveRoomController.class).clearCache();
      // The guide is tried only while the host has not recorded it as shown.
      if(!this.host.liveGuideShown) {
         GuideManager.tryStartGuide();
      }

      // Runs on every refresh that passes the throttle, whatever the guide state.
      HomeActivity.checkRechargeActivity(this.host);
      return Unit.INSTANCE;
   }
}
