package app.gift.send;

import app.live.api2.LiveApi;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Loads ranks once per run and publishes them into the owner's state. Each run is a new instance,
 * so state starts at 0.
 */
public final class FetchRanks extends rHG.kO implements rQa.pw_2 {
   public int state;
   public final WearingViewModel owner;

   public FetchRanks(WearingViewModel owner, rEv.aZ_2<? super FetchRanks> completion) {
      super(2, (rEv.aZ_2) completion);
      this.owner = owner;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FetchRanks(this.owner, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchRanks) (Object) this.create(scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            rCY.jp.y(result);
            kotlin.Lazy configLazy = LiveApi.configLazy;
            String key = StringDecoder2.unscramble("rbrocnadg_mkuoo");
            WearingViewModel owner;
            // On failure the error handler falls back to the idle state
            Flow flow = FlowKt.catch_(LiveApi.getService().getRanks(key), new FetchRanksErrorHandler(owner = this.owner, null));
            FetchRanksCollector collector = new FetchRanksCollector<>(owner);
            // This is set before collecting, so a resume lands in case 1 rather than fetching
            // again.
            this.state = 1;
            if (flow.collect(collector, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            rCY.jp.y(result);
            break;
         default:
            // Reached only if state is neither 0 nor 1.
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      return rCY.qI.y;
   }
}
