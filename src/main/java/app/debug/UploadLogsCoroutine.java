package app.debug;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.StringWrapper;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Runs exportLogs once. Failures are logged under one tag and message and never propagate, so this
 * always completes with the unit result.
 */
public final class UploadLogsCoroutine extends kO implements pw_2 {
   public int label;
   public final LogZipper logger;

   public UploadLogsCoroutine(LogZipper logger, aZ_2<? super UploadLogsCoroutine> completion) {
      super(2, (aZ_2) completion);
      this.logger = logger;
   }

   @Override
   public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
      return (aZ_2<qI>) (aZ_2) new UploadLogsCoroutine(this.logger, (aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UploadLogsCoroutine) (Object) this.create((Ge_2) scope, (aZ_2) completion)).invokeSuspend(qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aB suspended = aB.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0:
            jp.y(result);

            try {
               LogZipper zipper = this.logger;
               // label is set before the call, so a suspended export resumes into case 1.
               this.label = 1;
               if (LogZipper.exportLogs(zipper, this) == suspended) {
                  return suspended;
               }
               break;
            } catch (Exception error) {
               Logger2 log = Logger2.Logger;
               String tag = AppUtils.unscramble("LnolaHdrge");
               StringWrapper.logError("hel p:lLxodoeaatLencc nosig", new StringBuilder(), error, log, tag);
            }
            break;
         case 1:
            // On resume, an exception raised while handling the result is logged the same way as
            // in case 0.
            try {
               jp.y(result);
            } catch (Exception error) {
               Logger2 log = Logger2.Logger;
               String tag = AppUtils.unscramble("LnolaHdrge");
               StringWrapper.logError("hel p:lLxodoeaatLencc nosig", new StringBuilder(), error, log, tag);
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return qI.y;
   }
}
