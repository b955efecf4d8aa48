/*
 * Coroutine body that asks the config holder to show the close-anchor change-avatar-edit popup and
 * finishes once that call completes. stage records where to resume: 0 on first entry, 1 after the
 * popup call, and any other value throws. create makes a new instance with arity 2 for each
 * launch.
 */
package app.dispatch2;

import app.config4.ConfigHolder;
import app.protocol.PopupType;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.AppUtils;

public final class PopupCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int stage;

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new PopupCloseCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PopupCloseCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion))
              .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.stage) {
         default -> throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         case 0 -> {
            ResultKt.throwOnFailure(result);
            // stage is set before the call because a later resume re-enters invokeSuspend and
            // reads it to skip straight to case 1.
            this.stage = 1;
            // If the call returns the suspended marker, the resume later enters case 1, checks the
            // result for failure and returns Unit. If the call returns directly, case 0 ends and
            // Unit is returned at once.
            if (ConfigHolder.getConfig().showPopup(PopupType.POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR_EDIT, this) == suspended) {
               return suspended;
            }
         }
         case 1 -> ResultKt.throwOnFailure(result);
      }
      return Unit.INSTANCE;
   }

   public PopupCloseCoroutine() {
      super(0);
      // never meant to be used; instances come from the two-argument constructor
      throw null;
   }

   public PopupCloseCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }
}
