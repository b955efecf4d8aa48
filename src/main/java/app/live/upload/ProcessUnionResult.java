package app.live.upload;

import com.normetra.app.live.lib_commons.model.Union;

import app.data.UserSession;
import app.util3.StringDecoder2;

/**
 * Two-argument coroutine body that fetches the union from UserSession and passes it to the owner's
 * union handler.
 */
public final class ProcessUnionResult extends rHG.kO implements rQa.pw_2 {
   public int label;
   public final ChatSession owner;

   public ProcessUnionResult(ChatSession owner, rEv.aZ_2<? super ProcessUnionResult> completion) {
      super(2, (rEv.aZ_2) completion);
      this.owner = owner;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ProcessUnionResult(this.owner, (rEv.aZ_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ProcessUnionResult) (Object) this.create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      // Label 0 starts the fetch and label 1 resumes with its result. Any other label is an
      // invalid resume and throws.
      switch (this.label) {
      case 0:
         rCY.jp.y(result);
         UserSession service = UserSession.INSTANCE;
         // The label is set before the call, so a resume after suspension enters case 1 and not a
         // second fetch.
         this.label = 1;
         result = service.fetchUnion(this);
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

      Union union = (Union) result;
      // A null union is ignored, so the handler only ever receives non-null values.
      if (union != null) {
         this.owner.unionHandler.handle(union);
      }

      return rCY.qI.y;
   }
}
