/*
 * Sends a follow or unfollow request for a single target through GroupRemoteSource.followMember,
 * then hands the ApiResult to SubscribeResultToastJob through rYo.dR_2.eI with mainDispatcher.
 * label tracks the resume point: 0 builds and sends the request, 1 receives the response, 2
 * finishes after the toast job. The callback is not invoked here; it travels to
 * SubscribeResultToastJob, which calls it only on Success.
 */
package com.normetra.app.live.internal.dialog;

import java.util.Collections;

import app.account.AccountHolder;
import app.account.GroupRemoteSource;
import net.ApiResult;
import app.live.seat.FlaggedIdList;
import app.util3.AppUtils;

public final class BatchSubscribeJob extends rHG.kO implements rQa.pw_2 {
   /**
    * Sent in the request, and also picks which string resource SubscribeResultToastJob shows.
    */
   public final boolean subscribe;
   public final rQa.kg_2<Boolean, rCY.qI> callback;
   public final Long userId;
   /**
    * 0 on first entry, 1 while followMember is pending, 2 while the toast job is pending; any
    * other value throws.
    */
   public int label;
   public final Long targetId;

   public BatchSubscribeJob(Long userId, boolean subscribe, Long targetId, rQa.kg_2<? super Boolean, rCY.qI> callback, rEv.aZ_2<? super BatchSubscribeJob> completion) {
      super(2, (rEv.aZ_2)completion);
      this.userId = userId;
      this.subscribe = subscribe;
      this.targetId = targetId;
      this.callback = (rQa.kg_2<Boolean, rCY.qI>)callback;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      // Builds a fresh job from the same fields with label at 0, so each invocation sends its own
      // request.
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new BatchSubscribeJob(this.userId, this.subscribe, this.targetId, this.callback, (rEv.aZ_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BatchSubscribeJob)(Object)this.create((rYo.Ge_2)p1, (rEv.aZ_2)p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      boolean subscribe = this.subscribe;
      Object response;
      if(label != 0) {
         if(label == 1) {
            rCY.jp.y($result);
            // On resume at label 1 the response arrives as $result instead of as the call's return
            // value.
            response = $result;
         } else {
            if(label != 2) {
               throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            rCY.jp.y($result);
            // Label 2 means the toast job has already run, so only completion remains.
            return rCY.qI.y;
         }
      } else {
         rCY.jp.y($result);
         GroupRemoteSource source = AccountHolder.getAccount();
         // The target is wrapped in a one-element list, so each job covers exactly one member;
         // targetId 42 gives the list [42].
         FlaggedIdList request = new FlaggedIdList(this.userId, Collections.singletonList(this.targetId), subscribe);
         this.label = 1;
         response = source.followMember(request, this);
         if(response == suspended) {
            return suspended;
         }
      }

      ApiResult result = (ApiResult)response;
      rY1.fg dispatcher = rYo.O5_2.y;
      rYo.asE mainDispatcher = r1C.qI.y;
      SubscribeResultToastJob job = new SubscribeResultToastJob(result, subscribe, this.callback, null);
      // label 2 is set before the hand-off so that a suspended return resumes at the finished
      // state rather than sending the request again.
      this.label = 2;
      if(rYo.dR_2.eI(mainDispatcher, job, this) == suspended) {
         return suspended;
      } else {
         return rCY.qI.y;
      }
   }
}
