/*
 * Coroutine body that runs LogZipper.exportLogs and logs any Exception it raises under a fixed tag
 * through LiveEventHandler. Label 0 starts the export. If it suspends, invokeSuspend runs again
 * with label 1, where throwOnFailure rethrows a failed result and the same handler catches it.
 * Both states finish with Unit, so an Exception from the export does not fail the launching
 * coroutine.
 */
package app.debug;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;







public final class UploadLogsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;
   public final LogZipper logger;

   public UploadLogsCoroutine(LogZipper logger, kotlin.coroutines.Continuation<? super UploadLogsCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.logger = logger;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Copies the same LogZipper into a fresh instance whose label is 0; the value argument is
      // not used.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadLogsCoroutine(this.logger, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UploadLogsCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);

            try {
               LogZipper zipper = this.logger;
               // The label is set before the call so that the resume lands in case 1.
               this.label = 1;
               if (LogZipper.exportLogs(zipper, this) == suspended) {
                  return suspended;
               }
               break;
            } catch (Exception error) {
               Logger2 log = Logger2.Logger;
               String tag = AppUtils.unscramble("LnolaHdrge");
               LiveEventHandler.appendAndLogError("hel p:lLxodoeaatLencc nosig", new StringBuilder(), error, log, tag);
            }
            break;
         case 1:
            try {
               // On resume the export's outcome arrives as result. A failure is thrown here so
               // that the catch below logs it instead of letting it spread.
               kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception error) {
               Logger2 log = Logger2.Logger;
               String tag = AppUtils.unscramble("LnolaHdrge");
               LiveEventHandler.appendAndLogError("hel p:lLxodoeaatLencc nosig", new StringBuilder(), error, log, tag);
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return kotlin.Unit.INSTANCE;
   }
}
