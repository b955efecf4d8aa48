/*
 * Feeds byte counts from a download source into the task's shared SizeLimits window, which
 * SpeedCalculator reads and resets.
 */
package app.download3;

import android.os.SystemClock;

import app.downloader.core.SizeLimits;

public final class ProgressListener implements app.download5.ProgressListener {
   public final AccountRepository task;

   public ProgressListener(AccountRepository task) {
      this.task = task;
   }

   @Override
   public final void onProgress(int bytes, boolean counted) {
      // Only counted reports are added. The first bytes after a reset also stamp the window's
      // start time.
      if (counted) {
         SizeLimits limits = this.task.slotLimiter;
         if (limits != null) {
            long amount = (long) bytes;
            synchronized (limits) {
               if (limits.mediumLimit == 0L) {
                  limits.mediumLimit = SystemClock.uptimeMillis();
               }

               limits.smallLimit += amount;
            }
         }
      }
   }
}
