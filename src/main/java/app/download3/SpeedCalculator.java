/*
 * Coroutine body that refreshes a download task's progress about once a second while its scope is
 * active, and publishes a speed text. Speed comes from the task's SizeLimits, which
 * ProgressListener fills: smallLimit accumulates bytes, mediumLimit holds the window start time
 * and largeLimit the last computed speed. All three are accessed under the object's lock. Each
 * pass stores the text in taskInfo.message, may reset retryCount, and hands taskInfo to the task's
 * queue. The state field lets a resumed call go straight into the loop.
 */
package app.download3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import android.os.SystemClock;

import app.download.base.BaseEntityAdapter;
import app.downloader.core.SizeLimits;
import logging.FieldAppenders;
import Hashing.ListAppender;
import app.util3.AppUtils;

import com.normetra.lib.downloader.publish.TaskInfo;

import java.util.Arrays;
import java.util.Locale;


public final class SpeedCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
   private Object scope;
   public int state;
   public final DownloadTask task;

   public SpeedCalculator(DownloadTask task, Continuation c) {
      super(2, c);
      this.task = task;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> c) {
      SpeedCalculator coroutine = new SpeedCalculator(this.task, c);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SpeedCalculator) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      CoroutineScope scope;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }

         scope = (CoroutineScope) this.scope;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         scope = (CoroutineScope) this.scope;
         BaseEntityAdapter baseTask = this.task;
         // The start time is recorded once, before the first one-second wait.
         baseTask.lastUpdate = SystemClock.uptimeMillis();
         if (!CoroutineScopeKt.isActive(scope)) {
            return Unit.INSTANCE;
         }

         this.scope = scope;
         this.state = 1;
         if (DelayKt.delay(1000L, this) == suspended) {
            return suspended;
         }
      }

      // If delay finishes without suspending, the do-while runs another pass in the same call;
      // otherwise the call returns COROUTINE_SUSPENDED and a later resumption at state 1 re-enters
      // here.
      do {
         DownloadTask task = this.task;
         task.updateProgress(task.request, false);
         DownloadTask task1 = this.task;
         // finishTime receives the current downloaded byte count on every pass.
         task1.taskInfo.finishTime = task1.getDownloadedBytes();
         DownloadTask task2 = this.task;
         TaskInfo info = task2.taskInfo;
         SizeLimits limits = task2.slotLimiter;
         long speed;
         synchronized (limits) {
            long elapsed = SystemClock.uptimeMillis() - limits.mediumLimit;
            long lastSpeed;
            // reuse the last measured speed within a second of the previous measurement
            if (elapsed < 1000L && (lastSpeed = limits.largeLimit) != 0L) {
               speed = lastSpeed;
            } else if (limits.largeLimit == 0L && elapsed < 500L) {
               speed = 0L;
            } else {
               synchronized (limits) {
                  long now = SystemClock.uptimeMillis();
                  long bytes = limits.smallLimit;
                  // The interval is at least 1 ms, so the division never divides by zero. Example:
                  // 300000 bytes over 1500 ms gives 200000 per second. The window then restarts at
                  // now with no bytes.
                  long interval = Math.max(1L, now - limits.mediumLimit);
                  limits.smallLimit = 0L;
                  limits.mediumLimit = now;
                  speed = (long) ((float) bytes / interval * 1000.0F);
                  limits.largeLimit = speed;
               }
            }
         }

         StringBuilder builder = new StringBuilder();
         String[] extensions = FileUtils.subtitleExtensions;
         float value = speed;
         String formatted;
         // Below 1000, the raw count just gets a suffix. Otherwise the exponent is the floor of
         // the log base 1000: 2500000 gives exponent 2, a scaled value of 2.5, and the unit letter
         // at index 1 of the lookup string.
         if (value < 1000.0F) {
            formatted = FieldAppenders.appendSuffix(" B", new StringBuilder().append(speed));
         } else {
            Object[] args = new Object[2];
            float logValue = (float) Math.log(value);
            double unitBase = 1000.0F;
            int exponent = (int) (logValue / (float) Math.log(unitBase));
            String unit = String.valueOf(AppUtils.unscramble("kEMTPG").charAt(exponent - 1)) + AppUtils.unscramble("");
            Locale locale = Locale.ENGLISH;
            String pattern = AppUtils.unscramble("%%f1 B.s");
            args[0] = value / (float) Math.pow(unitBase, (float) exponent);
            args[1] = unit;
            formatted = String.format(locale, pattern, Arrays.copyOf(args, 2));
         }

         // A per-second suffix is appended to the formatted size to form the message.
         info.message = ListAppender.join(builder, formatted, "/s");
         DownloadTask task3 = this.task;
         // Resetting retryCount once the text no longer starts with this prefix makes the next
         // backoff in RetryDelayCoroutine start short again.
         if (task3.retryCount > 0 && !task3.taskInfo.message.startsWith(AppUtils.unscramble("0"))) {
            this.task.retryCount = 0;
         }

         DownloadTask task4 = this.task;
         TaskInfo updatedInfo = task4.taskInfo;
         // The queue is notified on every pass, even when the speed is unchanged.
         task4.queue.onTaskUpdated(updatedInfo);
         if (!CoroutineScopeKt.isActive(scope)) {
            return Unit.INSTANCE;
         }

         // State 1 is set before delay, so a resumption re-enters this loop.
         this.scope = scope;
         this.state = 1;
      } while (DelayKt.delay(1000L, this) != suspended);

      return suspended;
   }
}
