/*
 * A suspend job whose resume point is held in label: step 0 asks ContentApi.checkFirstTip for the
 * tip, step 1 inspects the returned ApiResult, and step 2 is the resume after TipDialogShowJob has
 * been handed to rYo.dR_2.eI with mainDispatcher. The caller's callback gets FALSE when the
 * content is missing or on a Failure that is not a CancellationException. When a dialog is shown,
 * the callback goes to TipDialogShowJob instead of being resumed here. A cancellation failure
 * leaves the callback untouched.
 */
package com.normetra.app.live.internal.dialog;

import app.game.CurrencyRateChange;
import net.ApiResult;
import app.live.model.Failure;
import app.live.model.Success;
import app.lazy.cs.ContentApi;
import app.lazy.cs.CsServiceHolder;
import app.util3.AppUtils;
import util.Logger;

import java.util.concurrent.CancellationException;

/**
 * 拉取首次提示内容，有内容时切到主线程弹窗，否则以 false 恢复回调
 */
public final class AnchorTipDialogJob extends rHG.kO implements rQa.pw_2 {
   /**
    * Resume point: 0 before the fetch, 1 while checkFirstTip is pending, 2 while the dialog job is
    * pending; any other value throws IllegalStateException.
    */
   public int label;
   /**
    * The ApiResult saved before the label-2 hand-off and read back on resume, so the Failure check
    * after the block still has a value.
    */
   public ApiResult result;
   /**
    * Receives the Boolean outcome; this job only completes it with FALSE itself and otherwise
    * passes it on to TipDialogShowJob.
    */
   public final rEv.aZ_2<Boolean> callback;
   public final LiveDialogController owner;

   public AnchorTipDialogJob(LiveDialogController owner, rEv.aZ_2 callback, rEv.aZ_2 completion) {
      super(2, completion);
      this.callback = callback;
      this.owner = owner;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      AnchorTipDialogJob job = new AnchorTipDialogJob(this.owner, this.callback, completion);
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) job;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((AnchorTipDialogJob) (Object) this.create((rYo.Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      rEv.aZ_2<Boolean> callback = this.callback;
      ApiResult result;
      // The labeled block lets the label-2 resume skip the Success handling and go straight to the
      // Failure check, which a Success result does not enter.
      resumed: {
         if(label != 0) {
            if(label != 1) {
               if(label != 2) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }

               result = this.result;
               rCY.jp.y($result);
               break resumed;
            }

            rCY.jp.y($result);
         } else {
            rCY.jp.y($result);
            ContentApi api = CsServiceHolder.getInstance();
            this.label = 1;
            // label is set to 1 before the call so that a suspended fetch resumes into the result
            // handling below instead of fetching again.
            $result = api.checkFirstTip(this);
            if($result == suspended) {
               return suspended;
            }
         }

         result = (ApiResult)$result;
         if(result instanceof Success) {
            CurrencyRateChange tip = (CurrencyRateChange)((Success)result).value;
            Logger logger = Logger.INSTANCE;
            logger.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("gmcineGeduepeceusiSScGateos "));
            String content;
            // Content must be non-null with nonzero length; a null tip, null content or
            // zero-length content all take the FALSE branch.
            if(tip != null && (content = tip.getPopContent()) != null && content.length() != 0) {
               logger.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("snSeoSsApioeccgchDuwasecion hrlo"));
               rY1.fg dispatcher = rYo.O5_2.y;
               rYo.asE mainDispatcher = r1C.qI.y;
               TipDialogShowJob job = new TipDialogShowJob(this.owner, tip, callback, null);
               // The local result is lost when the method returns suspended, so it is kept in the
               // field for label 2 to read back.
               this.result = result;
               this.label = 2;
               if(rYo.dR_2.eI(mainDispatcher, job, this) == suspended) {
                  return suspended;
               }
            } else {
               // A Success without displayable content still completes the callback, so the caller
               // is not left waiting.
               callback.resumeWith(Boolean.FALSE);
            }
         }
      }

      if(result instanceof Failure) {
         Throwable cause = ((Failure)result).cause;
         // Cancellation failures are skipped, with no log and no callback, so a cancelled caller
         // is not resumed with FALSE.
         if(!(cause instanceof CancellationException)) {
            Logger.INSTANCE.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("snSeoFrooigi hDoeciawclr Aneh:plua") + cause.getMessage());
            callback.resumeWith(Boolean.FALSE);
         }
      }

      return rCY.qI.y;
   }
}
