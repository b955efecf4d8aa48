/*
 * Coroutine that asks ContactRepository for the package purchase tied to requestId in the Call
 * relation scene and, on a Success carrying a non-null PackagePurchase, publishes it to the
 * StatusViewModel's mutableStatus. Any other response leaves the status unchanged; an exception
 * that ends the fetch is rethrown by throwOnFailure.
 */
package app.gift.send;

import app.live.model.Result2;
import app.live.model.Success;
import app.contact.ContactRepository;
import app.live.model3.PackagePurchase;
import relationmodel.RelationScene;
import repository.BaseMessage;
import app.util3.StringDecoder2;

public final class StatusUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int stepIndex;
   public final long requestId;
   public final StatusViewModel state;

   public StatusUpdateJob(long requestId, StatusViewModel state, kotlin.coroutines.Continuation<? super StatusUpdateJob> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.requestId = requestId;
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each start gets a fresh instance with the same requestId and view model, starting at
      // stepIndex 0.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StatusUpdateJob(this.requestId, this.state, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StatusUpdateJob) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.stepIndex) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            BaseMessage service = ContactRepository.instance();
            RelationScene type = RelationScene.Call;
            // Set before the call so that a suspended fetch resumes at case 1 with its result.
            this.stepIndex = 1;
            result = service.fetchPackagePurchase(this.requestId, type, this);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            // Rethrows an exception from the resumed fetch instead of treating it as a response.
            kotlin.ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      // A result that is not a Result2 throws ClassCastException here.
      Result2 response = (Result2) result;
      if (response instanceof Success) {
         PackagePurchase purchase = (PackagePurchase) ((Success) response).value;
         // A Success whose value is null is ignored, so a previously published purchase stays in
         // place.
         if (purchase != null) {
            // MutableStateFlow compares by equals, so a purchase equal to the current one is not
            // emitted again to observers of status.
            this.state.mutableStatus.setValue(purchase);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
