package app.gift.send;

import app.live.model.Result2;
import app.live.model.Success;
import app.live.model3.CallType;
import app.live.model3.PackagePurchase;
import app.purchase.PurchaseService;
import app.purchase.PurchaseServices;
import app.util3.StringDecoder2;

/**
 * Fetches the purchase for requestId once and, if one is found, publishes it to the status view
 * model.
 */
public final class StatusUpdateJob extends rHG.kO implements rQa.pw_2 {
   public int stepIndex;
   public final long requestId;
   public final StatusViewModel state;

   public StatusUpdateJob(long requestId, StatusViewModel state, rEv.aZ_2<? super StatusUpdateJob> completion) {
      super(2, (rEv.aZ_2) completion);
      this.requestId = requestId;
      this.state = state;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new StatusUpdateJob(this.requestId, this.state, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StatusUpdateJob) (Object) this.create(scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      switch (this.stepIndex) {
         case 0:
            rCY.jp.y(result);
            PurchaseService service = PurchaseServices.getInstance();
            CallType type = CallType.Call;
            // This is set before the call, so a resume lands in case 1 with the result.
            this.stepIndex = 1;
            result = service.fetchPurchase(this.requestId, type, this);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            rCY.jp.y(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      Result2 response = (Result2) result;
      // Failures and a null value leave the previous status in place, so observers see no change.
      if (response instanceof Success) {
         PackagePurchase purchase = (PackagePurchase) ((Success) response).value;
         if (purchase != null) {
            this.state.mutableStatus.setValue(purchase);
         }
      }

      return rCY.qI.y;
   }
}
