/*
 * Coroutine that posts an ErrorWrapper with code 4132 and TRUE on the EventBus, suspends for 10
 * ms, then finishes the holder's host activity. invokeSuspend follows the usual two-step state
 * machine. At step 0 it posts the event and starts the delay. At step 1 it resumes after the delay
 * and goes on to finish the activity.
 */
package app.live.gift2;

import android.app.Activity;

import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.util3.AppUtils;

public final class FinishAfterDelayJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * 0 before the delay starts, 1 once the delay has suspended.
    */
   public int label;
   public final RechargeRewardHolder host;

   public FinishAfterDelayJob(RechargeRewardHolder host, kotlin.coroutines.Continuation<? super FinishAfterDelayJob> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.host = host;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FinishAfterDelayJob(host, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((FinishAfterDelayJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleTon = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      // A label other than 0 or 1 throws. At step 1 a failed delay result is rethrown, so the
      // activity is not finished.
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         // notify listeners, wait briefly, then close the activity
         EventBus eventBus = EventBus.INSTANCE;
         ErrorWrapper taskFinishEEvent = new ErrorWrapper(4132, Boolean.TRUE);
         EventBus.post(taskFinishEEvent);
         long timeMilliseconds = 10L;
         // Set before the delay, so that the resumption skips posting the event again.
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(timeMilliseconds, this) == coroutineSingleTon) {
            return coroutineSingleTon;
         }
      }
      // Reached directly when the delay does not suspend, or on resumption. The host activity must
      // be set by then.
      Activity activity = host.host;
      if (activity == null) {
         activity = null;
      }
      activity.finish();
      return kotlin.Unit.INSTANCE;
   }
}
