/*
 * Single-argument suspend lambda that asks the configuration source from ConfigHolder for the
 * popup data of one PopupType and returns what that source produces. The label field drives a
 * two-state machine: 0 starts the fetch and 1 receives the resumed result.
 */
package app.live.upload;

import kotlin.jvm.functions.Function1;
import app.config4.ConfigHolder;
import config.ConfigSource;
import app.protocol.PopupType;
import app.util3.StringDecoder2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchScopeSuspend extends SuspendLambda implements Function1<Object, Object> {
   public int label;
   public final PopupType scope;

   public FetchScopeSuspend(PopupType scope, Continuation<? super FetchScopeSuspend> completion) {
      super(1, (Continuation) completion);
      this.scope = scope;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FetchScopeSuspend(this.scope, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((FetchScopeSuspend) (Object) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         // The source is read from ConfigHolder each time the body starts, not when the lambda is
         // built.
         ConfigSource provider = ConfigHolder.getConfig();
         // The label is set before calling fetchPopup so that, if the call suspends, the resume
         // enters case 1 and returns the delivered value instead of fetching again.
         this.label = 1;
         result = provider.fetchPopup(this.scope, this);
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // Returns fetchPopup's result unchanged, whether it came back directly or through
      // resumption; no type check happens here.
      return result;
   }
}
