/*
 * Measures how long keyed operations take. start records the elapsed-realtime clock under a key.
 * finishWithCode or stop then removes that entry, computes the time since it, and passes the
 * result to ErrorReporter.reportUrlEvent alongside log output. The startTimes map is the only
 * shared state, so a key must be started before it is finished, and each start is used up by one
 * finish or stop.
 */
package app.analytics;

import V2.ErrorDispatcher;

import android.os.SystemClock;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.storage.ErrorReporter;

import java.util.LinkedHashMap;

public final class PerfTimer {
   /**
    * Keyed by the caller's key. A second start for the same key overwrites the earlier time, and
    * an entry stays until it is finished or stopped.
    */
   public final LinkedHashMap<String, Long> startTimes = new LinkedHashMap();

   public final void finishWithCode(int code, String key, String extra) {
      if(key != null) {
         // Removing the entry instead of reading it means a second finish for the same key finds
         // nothing and only logs.
         Long startTime = this.startTimes.remove(key);
         long start;
         if(startTime != null) {
            start = ((Number)startTime).longValue();
         } else {
            start = 0L;
         }

         // A missing entry is turned into 0, so an unknown key is logged and nothing is reported.
         if(start == 0L) {
            Logger2 logger = Logger2.Logger;
            String tag = AppUtils.unscramble("WeoeRefrprPetbr");
            String message = AppUtils.unscramble("nanS  aocLaeorldhdtowElrL not ntaoror");
            logger.d(tag, message);
            return;
         }

         // Example: started at 10000 ms and finished at 10250 ms gives an elapsed time of 250.
         long elapsed = SystemClock.elapsedRealtime() - start;
         ErrorDispatcher.report(new StringBuilder().append(AppUtils.unscramble("oldouar rrro nle  ")).append(elapsed).append(' '), key, Logger2.Logger, AppUtils.unscramble("WeoeRefrprPetbr"));
         ErrorReporter.reportUrlEvent(code, key, elapsed, extra);
      }

   }

   public final void start(String key) {
      if(key != null) {
         long now = SystemClock.elapsedRealtime();
         Long startTime = Long.valueOf(now);
         this.startTimes.put(key, startTime);
         ErrorDispatcher.report(new StringBuilder().append(AppUtils.unscramble("oldruat trao nls  ")).append(now).append(' '), key, Logger2.Logger, AppUtils.unscramble("WeoeRefrprPetbr"));
      }

   }

   public final void stop(String key) {
      if(key != null) {
         Long startTime = this.startTimes.remove(key);
         long start;
         if(startTime != null) {
            start = ((Number)startTime).longValue();
         } else {
            start = 0L;
         }

         if(start == 0L) {
            Logger2.Logger.d(AppUtils.unscramble("WeoeRefrprPetbr"), AppUtils.unscramble("nanS  ai othLncotnslaohLeiaoln Fwrdtdo"));
         } else {
            long elapsed = SystemClock.elapsedRealtime() - start;
            Logger2.Logger.d(AppUtils.unscramble("WeoeRefrprPetbr"), AppUtils.unscramble("oldi onu  anil fhrs").concat(key));
            // stop always reports with code 0, where finishWithCode passes the caller's code and
            // extra text.
            ErrorReporter.reportUrlEvent(0, key, elapsed, AppUtils.unscramble(""));
         }
      }

   }
}
