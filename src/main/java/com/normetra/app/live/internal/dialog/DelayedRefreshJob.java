/*
 * Runs LiveDialogController.showGreetingFlow for its owner as a one-step suspend job: label 0
 * makes the call, a suspended return exits, and the resume at label 1 just returns rCY.qI.y.
 */
package com.normetra.app.live.internal.dialog;

import app.util3.AppUtils;

public final class DelayedRefreshJob extends rHG.kO implements rQa.pw_2 {
   public int label;
   public final LiveDialogController owner;

   public DelayedRefreshJob(LiveDialogController owner, rEv.aZ_2<? super DelayedRefreshJob> completion) {
      super(2, (rEv.aZ_2)completion);
      this.owner = owner;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new DelayedRefreshJob(this.owner, (rEv.aZ_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DelayedRefreshJob)(Object)this.create((rYo.Ge_2)p1, (rEv.aZ_2)p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      if(label != 0) {
         if(label != 1) {
            // Only labels 0 and 1 are ever set, so any other value is an invalid resume and
            // throws.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }

         rCY.jp.y($result);
      } else {
         rCY.jp.y($result);
         // label becomes 1 before the call because a suspended return leaves this method, and the
         // resume must not call showGreetingFlow a second time.
         this.label = 1;
         if(LiveDialogController.showGreetingFlow(this.owner, this) == suspended) {
            return suspended;
         }
      }

      return rCY.qI.y;
   }
}
