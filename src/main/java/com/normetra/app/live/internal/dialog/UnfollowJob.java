/*
 * Removes a single target through GroupRemoteSource.deleteGroupRoles, then hands the ApiResult to
 * UnfollowToastJob through rYo.dR_2.eI with mainDispatcher. label marks the resume point: 0 sends
 * the request, 1 receives its response, 2 finishes after the toast job. Unlike BatchSubscribeJob
 * it takes no callback, so the outcome reaches the user only as a toast.
 */
package com.normetra.app.live.internal.dialog;

import java.util.Collections;

import app.account.AccountHolder;
import app.account.GroupRemoteSource;
import net.ApiResult;
import app.live.seat.IdBatch;
import app.util3.AppUtils;

public final class UnfollowJob extends rHG.kO implements rQa.pw_2 {
   public final Long userId;
   /**
    * Set before each suspending call so that a resume continues after that call; values other than
    * 0, 1 and 2 throw.
    */
   public int label;
   public final Long targetId;

   public UnfollowJob(Long userId, Long targetId, rEv.aZ_2<? super UnfollowJob> completion) {
      super(2, (rEv.aZ_2)completion);
      this.userId = userId;
      this.targetId = targetId;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new UnfollowJob(this.userId, this.targetId, (rEv.aZ_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UnfollowJob)(Object)this.create((rYo.Ge_2)p1, (rEv.aZ_2)p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      Object response;
      if(label != 0) {
         if(label == 1) {
            rCY.jp.y($result);
            // After a resume at label 1 the response arrives as $result.
            response = $result;
         } else {
            if(label != 2) {
               throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            rCY.jp.y($result);
            return rCY.qI.y;
         }
      } else {
         rCY.jp.y($result);
         GroupRemoteSource source = AccountHolder.getAccount();
         // The target is wrapped in a one-element list, so one request covers one member.
         IdBatch request = new IdBatch(this.userId, Collections.singletonList(this.targetId));
         this.label = 1;
         response = source.deleteGroupRoles(request, this);
         if(response == suspended) {
            return suspended;
         }
      }

      ApiResult result = (ApiResult)response;
      rY1.fg dispatcher = rYo.O5_2.y;
      rYo.asE mainDispatcher = r1C.qI.y;
      UnfollowToastJob job = new UnfollowToastJob(result, null);
      // Setting label 2 before the hand-off means that a resume after the toast job just returns,
      // rather than deleting again.
      this.label = 2;
      if(rYo.dR_2.eI(mainDispatcher, job, this) == suspended) {
         return suspended;
      } else {
         return rCY.qI.y;
      }
   }
}
