/*
 * Error branch that FetchRanks hands to FlowCatch.catch_: whatever collector and error it
 * receives, it sets the owner's mutableState to WearState.IdleState.
 */
package app.gift.send;

public final class FetchRanksErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public final WearingViewModel owner;

   public FetchRanksErrorHandler(WearingViewModel owner, kotlin.coroutines.Continuation<? super FetchRanksErrorHandler> completion) {
      super(3, (kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      // Both the collector and error arguments are dropped; a fresh handler runs at once and never
      // suspends, so the call returns Unit.
      return new FetchRanksErrorHandler(this.owner, (kotlin.coroutines.Continuation) completion)
         .invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is the Unit passed in by invoke, so this check never throws here.
      kotlin.ResultKt.throwOnFailure(result);
      this.owner.mutableState.setValue(WearState.IdleState.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }
}
