/*
 * Coroutine body that fetches the union data from UserSession and, when the data is not null,
 * passes it to the union handler of the owning ChatSession. It is a two-state machine: label 0
 * starts the fetch and label 1 takes the resumed result, and both paths meet after the switch.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.Union;

import app.data.UserSession;
import app.util3.StringDecoder2;

public final class ProcessUnionResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int label;
   /**
    * The ChatSession whose union handler receives the fetched Union; create copies it into each
    * new instance.
    */
   public final ChatSession owner;

   public ProcessUnionResult(ChatSession owner, kotlin.coroutines.Continuation<? super ProcessUnionResult> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProcessUnionResult(this.owner, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ProcessUnionResult) (Object) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
      case 0:
         kotlin.ResultKt.throwOnFailure(result);
         UserSession service = UserSession.INSTANCE;
         // Label 1 is set before calling fetchUnion so that a resume lands on case 1 instead of
         // fetching again.
         this.label = 1;
         result = service.fetchUnion(this);
         if (result == suspended) {
            return suspended;
         }
         break;
      case 1:
         kotlin.ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      // A null union means nothing is forwarded; the body still returns Unit.
      Union union = (Union) result;
      if (union != null) {
         // No dispatcher switch happens here, so the handler runs in whatever context resumed this
         // coroutine.
         this.owner.getUnionHandler().handle(union);
      }

      return kotlin.Unit.INSTANCE;
   }
}
