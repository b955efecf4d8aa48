/*
 * Coroutine body that loads a list from the live API's getPackage call and publishes it into a
 * WearingViewModel's state. Step 0 builds the flow, attaches FetchRanksErrorHandler through
 * FlowCatch.catch_, and collects it with a FetchRanksCollector that writes each emitted list as
 * WearState.LoadedState. Step 1 runs only when that collection suspended and has now resumed.
 * LevelCheckJob launches this body in the view model's scope.
 */
package app.gift.send;

import app.live.api2.LiveApi;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowCatch;

public final class FetchRanks extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int state;
   public final WearingViewModel owner;

   public FetchRanks(WearingViewModel owner, kotlin.coroutines.Continuation<? super FetchRanks> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each start gets a fresh instance bound to the same owner with state 0; the scope argument
      // is not kept.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchRanks(this.owner, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchRanks) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            kotlin.Lazy configLazy = LiveApi.configLazy;
            String key = StringDecoder2.unscramble("rbrocnadg_mkuoo");
            WearingViewModel owner;
            // On failure the error handler falls back to the idle state
            Flow flow = FlowCatch.catch_(LiveApi.INSTANCE.getService().getPackage(key), new FetchRanksErrorHandler(owner = this.owner, null));
            FetchRanksCollector collector = new FetchRanksCollector<>(owner);
            // Set before collecting so that, if collection suspends, the resumed invokeSuspend
            // enters case 1 instead of starting over.
            this.state = 1;
            // COROUTINE_SUSPENDED means collection is still running; the marker is handed up, and
            // the later resumption delivers its outcome to case 1.
            if (flow.collect(collector, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            // Rethrows any exception that ended the collection; otherwise the job ends with Unit.
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      return kotlin.Unit.INSTANCE;
   }
}
