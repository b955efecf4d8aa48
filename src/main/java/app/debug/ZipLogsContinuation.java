/*
 * Continuation used by LogZipper.exportLogs. It holds the state label, the latest result and the
 * LogZipper, and on resume it sets the sign bit on label and calls exportLogs again with itself.
 */
package app.debug;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZipLogsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LogZipper logger;

   public ZipLogsContinuation(LogZipper logger, Continuation<? super ZipLogsContinuation> completion) {
      super((Continuation) completion);
      this.logger = logger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return LogZipper.exportLogs(this.logger, this);
   }
}
