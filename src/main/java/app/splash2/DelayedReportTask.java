/*
 * Coroutine body that waits 30 seconds and then enqueues a download of one splash screen's image
 * URL. SplashView launches it on the IO dispatcher for entries that take its download path and
 * have no cached file yet. invoke runs a fresh copy made by create, and invokeSuspend picks up
 * where it left off by reading label.
 */
package app.splash2;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.download2.DownloadManager2;
import app.download2.DownloadTask;
import app.splash3.SplashScreen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayedReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final SplashScreen item;

   public DelayedReportTask(SplashScreen item, Continuation<? super DelayedReportTask> completion) {
      super(2, (Continuation) completion);
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new DelayedReportTask(item, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedReportTask)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         // label is set before delay so that a suspended run resumes in case 1 and goes straight
         // on to the enqueue; any label other than 0 or 1 throws.
         this.label = 1;
         if (DelayKt.delay(30000L, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // This line runs only after the delay has completed, whether delay suspended or returned at
      // once.
      DownloadManager2.instance.enqueue(new DownloadTask(item.getImg_url(), AppUtils.unscramble("shearsncsel_p")), true);
      return Unit.INSTANCE;
   }
}
