package app.data;

/**
 * Block passed by syncCoins to dR_2.eI. It never suspends: it stores and posts the coins in one
 * step.
 */
public final class CoinPublishTask extends rHG.kO implements rQa.pw_2 {
   public final int coins;

   public CoinPublishTask(int coins, rEv.aZ_2<? super CoinPublishTask> completion) {
      super(2, (rEv.aZ_2)completion);
      this.coins = coins;
   }

   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new CoinPublishTask(this.coins, (rEv.aZ_2)completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CoinPublishTask)(Object)this.create(scope, (rEv.aZ_2)completion)).invokeSuspend(rCY.qI.y);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = rFr.aB.COROUTINE_SUSPENDED;
      rCY.jp.y(result);
      // Uses the coins captured at construction; create copies them into each new instance.
      CoinSync.CoinSyncActions.publishCoins(this.coins);
      return rCY.qI.y;
   }
}
