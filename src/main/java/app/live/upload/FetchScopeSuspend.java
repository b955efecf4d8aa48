package app.live.upload;

import app.config4.ConfigHolder;
import app.config4.ConfigProvider;
import app.protocol.PopupType;
import app.util3.StringDecoder2;

/**
 * Single-argument coroutine body that loads the config for the stored PopupType and returns what
 * the provider returns.
 */
public final class FetchScopeSuspend extends rHG.kO implements rQa.kg_2 {
   public int label;
   public final PopupType scope;

   public FetchScopeSuspend(PopupType scope, rEv.aZ_2<? super FetchScopeSuspend> completion) {
      super(1, (rEv.aZ_2) completion);
      this.scope = scope;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FetchScopeSuspend(this.scope, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((FetchScopeSuspend) (Object) this.create((rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      switch (this.label) {
      case 0:
         rCY.jp.y(result);
         ConfigProvider provider = ConfigHolder.getConfig();
         // The label is advanced before the load, so resuming lands in case 1, which keeps the
         // resumed value as the result.
         this.label = 1;
         result = provider.load(this.scope, this);
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         rCY.jp.y(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // The provider's result is returned unchanged, including null.
      return result;
   }
}
