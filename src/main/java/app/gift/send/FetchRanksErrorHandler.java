package app.gift.send;

/**
 * Maps any upstream error to IdleState. The error itself is ignored and never rethrown, so the
 * flow completes normally.
 */
public final class FetchRanksErrorHandler extends rHG.kO implements rQa.nz {
   public final WearingViewModel owner;

   public FetchRanksErrorHandler(WearingViewModel owner, rEv.aZ_2<? super FetchRanksErrorHandler> completion) {
      super(3, (rEv.aZ_2) completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object completion) {
      return new FetchRanksErrorHandler(this.owner, (rEv.aZ_2) completion)
         .invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rCY.jp.y(result);
      this.owner.mutableState.setValue(WearState.IdleState.INSTANCE);
      return rCY.qI.y;
   }
}
