/*
 * Coroutine body that publishes a coin count. CoinSync.syncCoins runs it on the main dispatcher,
 * and it has no suspension point before returning Unit.
 */
package app.data;

public final class CoinPublishTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int coins;

   public CoinPublishTask(int coins, kotlin.coroutines.Continuation<? super CoinPublishTask> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.coins = coins;
   }

   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // create ignores the scope argument; only the coin count is carried over to the new
      // instance.
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)(new CoinPublishTask(this.coins, (kotlin.coroutines.Continuation)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CoinPublishTask)(Object)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // Saves the count to preferences and posts a CoinUpdateEvent. This runs on the main thread
      // only because of the dispatcher the caller chooses.
      CoinSync.CoinSyncActions.publishCoins(this.coins);
      return kotlin.Unit.INSTANCE;
   }
}
