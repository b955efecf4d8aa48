/*
 * Flow collector that turns each GroupMemberInfo it receives into a SeatSlot for the current user
 * and forwards it to the wrapped collector. emit is a two-state suspend machine. State 0 builds
 * the slot and emits it downstream, and state 1 resumes after that emit suspends.
 */
package app.data;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserInfoKt;

import app.util3.AppUtils;

import app.group2.GroupMemberInfo;

import app.live.seat.SeatSlot;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserInfoMapper implements FlowCollector {
   public final FlowCollector collector;

   public UserInfoMapper(FlowCollector collector) {
      this.collector = collector;
   }

   public Object emit(Object value, kotlin.coroutines.Continuation completion) {
      final class UserInfoMapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         int label;
         Object result;
         final UserInfoMapper this$0;

         UserInfoMapperContinuation(UserInfoMapper owner, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.this$0 = owner;
         }

         public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // On resume the value is passed as null. It is only read in state 0, before the
            // downstream emit.
            return this.this$0.emit((Object)null, this);
         }
      }

      UserInfoMapperContinuation continuation;
      // A continuation of this type with the resume bit set is reused with the bit cleared;
      // anything else is wrapped in a new continuation.
      if((Object)completion instanceof UserInfoMapperContinuation && (((UserInfoMapperContinuation)(Object)completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (UserInfoMapperContinuation)(Object)completion;
         continuation.label += Integer.MIN_VALUE;
      } else {
         continuation = new UserInfoMapperContinuation(this, completion);
      }

      Object result = continuation.result;
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      SeatSlot slot;
      FlowCollector downstream;
      switch(continuation.label) {
      case 0:
         kotlin.ResultKt.throwOnFailure(result);
         GroupMemberInfo member = (GroupMemberInfo)value;
         // The saved uid is text, and a non-numeric uid gives 0. For example, "42" becomes 42 and
         // "12a" becomes 0.
         Long uid = kotlin.text.StringsKt.toLongOrNull(UserSession.getSavedUid());
         long userId;
         if(uid != null) {
            userId = uid.longValue();
         } else {
            userId = 0L;
         }

         // The current profile is converted to the other UserInfo model only when it is present;
         // otherwise null is passed on.
         UserInfo info = UserSession.getUserInfo2();
         com.normetra.app.live.data.model.user.UserInfo pbInfo;
         if(info != null) {
            pbInfo = UserInfoKt.toPbModel(info);
         } else {
            pbInfo = null;
         }

         // A null member still emits, forwarding null downstream instead of skipping the value.
         if(member != null) {
            slot = app.imageload.AppUtils.buildSessionInfo(member, userId, pbInfo);
         } else {
            slot = null;
         }

         downstream = this.collector;
         // The label is set before emitting so that a suspended downstream emit resumes into case
         // 1.
         continuation.label = 1;
         if(downstream.emit((Object)slot, continuation) == suspended) {
            return suspended;
         }
         break;
      case 1:
         // Rethrows any failure that the downstream collector resumed with.
         kotlin.ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
      }

      return kotlin.Unit.INSTANCE;
   }
}
