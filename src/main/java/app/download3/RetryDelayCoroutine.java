package app.download3;

import app.bridge4.ProfileBuilder;
import app.download.db.TaskRecord;
import app.downloader.core.DownloadConfig;
import app.event.EventParams;
import app.support.Analytics;
import app.util3.AppUtils;

import rYo.BB_2;
import rYo.Ge_2;
import rYo.Md;

/**
 * Waits with a growing delay, then counts the attempt, saves the record, sends an analytics event
 * and cancels the task.
 */
public final class RetryDelayCoroutine extends rHG.kO implements rQa.pw_2 {
   private Object scope;
   public int state;
   public final DownloadTask task;

   public RetryDelayCoroutine(DownloadTask task, rEv.aZ_2 c) {
      super(2, c);
      this.task = task;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> c) {
      RetryDelayCoroutine coroutine = new RetryDelayCoroutine(this.task, c);
      coroutine.scope = value;
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RetryDelayCoroutine) (Object) this.create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int state = this.state;
      DownloadTask task = this.task;
      Ge_2 scope;
      // State 0 is the first entry and state 1 the resumption. Any other value is an error.
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }

         scope = (Ge_2) this.scope;
         rCY.jp.y(result);
      } else {
         rCY.jp.y(result);
         scope = (Ge_2) this.scope;
         // exponential backoff, capped by the configured limit
         long delayMs = (long) (Math.pow(2.0, task.retryCount++) * 2000);
         long cappedDelay = delayMs > DownloadConfig.getSmallLimit() ? DownloadConfig.getSmallLimit() : delayMs;
         // Saved before the Md.ab call so that a resumption at state 1 restores the scope.
         this.scope = scope;
         this.state = 1;
         if (Md.ab(cappedDelay, this) == suspended) {
            return suspended;
         }
      }

      if (BB_2.ct(scope)) {
         TaskRecord record = task.request;
         record.attempts++;
         task.saveTask(record);
         TaskRecord current = task.request;
         String taskKey = current.taskKey;
         String sourceUrl = current.metadata.getUrl();
         long downloadedBytes = task.getDownloadedBytes();
         long bytesDone = current.bytesDone;
         int attempts = current.attempts;
         String referrer = current.referrer;
         // A null referrer or url is sent as an empty value.
         String referrerValue = referrer == null ? AppUtils.unscramble("") : referrer;
         String url = current.url;
         String urlValue = url == null ? AppUtils.unscramble("") : url;
         String protocol = AppUtils.unscramble("http");
         ProfileBuilder event = Analytics.createEvent(AppUtils.unscramble("trat_keysr"), taskKey, sourceUrl, referrerValue, urlValue, protocol);
         String sizeKey = AppUtils.unscramble("vi_dseiz");
         String sizeValue = String.valueOf(downloadedBytes);
         EventParams params = (EventParams) event;
         params.put(sizeKey, sizeValue);
         params.put(AppUtils.unscramble("snev_mau"), String.valueOf(bytesDone));
         params.put(AppUtils.unscramble("t_tmuolna"), String.valueOf(attempts));
         params.send();
         task.retryJob = null;
         task.cancel();
      }

      return rCY.qI.y;
   }
}
