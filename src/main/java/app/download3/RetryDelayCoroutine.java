/*
 * Coroutine body that waits an exponentially growing, capped delay. If its scope is still active
 * afterwards, it increments and saves the task record's attempt count, sends an analytics event
 * with byte counts and attempts, clears retryJob and cancels the task. The state field drives
 * resumption: state 0 computes the delay and suspends, state 1 continues after it, and any other
 * value is rejected.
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
import app.bridge4.ProfileBuilder;
import app.download.db.TaskRecord;
import app.downloader.core.DownloadConfig;
import app.event.EventParams;
import app.analytics.Analytics;
import app.util3.AppUtils;


public final class RetryDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   private Object scope;
   /**
    * 0 on first entry; 1 once the delay has been requested.
    */
   public int state;
   public final DownloadTask task;

   public RetryDelayCoroutine(DownloadTask task, Continuation c) {
      super(2, c);
      this.task = task;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> c) {
      RetryDelayCoroutine coroutine = new RetryDelayCoroutine(this.task, c);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RetryDelayCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      DownloadTask task = this.task;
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
         // exponential backoff, capped by the configured limit
         long delayMs = (long) (Math.pow(2.0, task.retryCount++) * 2000);
         long cappedDelay = delayMs > DownloadConfig.getSmallLimit() ? DownloadConfig.getSmallLimit() : delayMs;
         // Saved before the delay call so that a resumption at state 1 restores the scope.
         this.scope = scope;
         this.state = 1;
         // If delay completes without suspending, execution falls through to the post-delay step
         // in the same call.
         if (DelayKt.delay(cappedDelay, this) == suspended) {
            return suspended;
         }
      }

      // A scope cancelled during the wait skips all bookkeeping and just returns Unit.
      if (CoroutineScopeKt.isActive(scope)) {
         TaskRecord record = task.request;
         record.attempts++;
         // The incremented attempt count is persisted, and the event below reads it back from
         // task.request.
         task.saveTask(record);
         TaskRecord current = task.request;
         String taskKey = current.taskKey;
         String sourceUrl = current.metadata.getUrl();
         long downloadedBytes = task.getDownloadedBytes();
         long bytesDone = current.bytesDone;
         int attempts = current.attempts;
         String referrer = current.referrer;
         // A null referrer or URL is replaced by a default string, so every event parameter is
         // non-null.
         String referrerValue = referrer == null ? AppUtils.unscramble("") : referrer;
         String url = current.url;
         String urlValue = url == null ? AppUtils.unscramble("") : url;
         String protocol = AppUtils.unscramble("http");
         ProfileBuilder event = Analytics.createEvent(AppUtils.unscramble("trat_keysr"), taskKey, sourceUrl, referrerValue, urlValue, protocol);
         String sizeKey = AppUtils.unscramble("vi_dseiz");
         String sizeValue = String.valueOf(downloadedBytes);
         EventParams params = (EventParams) event;
         // Byte counts and attempts are added as string parameters before build() is called.
         params.put(sizeKey, sizeValue);
         params.put(AppUtils.unscramble("snev_mau"), String.valueOf(bytesDone));
         params.put(AppUtils.unscramble("t_tmuolna"), String.valueOf(attempts));
         params.build();
         task.retryJob = null;
         task.cancel();
      }

      return Unit.INSTANCE;
   }
}
