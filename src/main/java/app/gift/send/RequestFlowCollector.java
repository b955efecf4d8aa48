/*
 * Suspending block run with a FlowCollector as its first argument. It fetches popup settings for
 * one PopupType from ConfigHolder's config source and, on a Success, emits the PopupInterval it
 * carries to that collector; it then logs the response through AssetOpener.logFailure on both the
 * Success and the non-Success path. The field saved carries the collector across the fetch and
 * then the response across the emit, so what it holds depends on stepIndex.
 */
package app.gift.send;

import config.ConfigSource;
import app.config4.ConfigHolder;
import app.config6.PopupInterval;
import app.live.model.Result2;
import app.live.model.Success;
import app.protocol.PopupType;
import app.assets.AssetOpener;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

public final class RequestFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the FlowCollector from create until the fetch returns, then the Result2 response while
    * the emit may suspend.
    */
   private Object saved;
   public int stepIndex;
   public final PopupType request;

   public RequestFlowCollector(PopupType request, kotlin.coroutines.Continuation<? super RequestFlowCollector> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.request = request;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      RequestFlowCollector collector = new RequestFlowCollector(this.request, (kotlin.coroutines.Continuation) completion);
      // Keeps the collector argument so that step 0 can cast it back.
      collector.saved = value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      return ((RequestFlowCollector) (Object) this.create(collector, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Result2 response;
      FlowCollector collector;
      switch (this.stepIndex) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            collector = (FlowCollector) this.saved;
            ConfigSource getter = ConfigHolder.getConfig();
            // Stored again because case 1 reads the collector from saved after the fetch resumes.
            this.saved = collector;
            this.stepIndex = 1;
            // fetchPopup may suspend; its result then re-enters invokeSuspend at case 1.
            result = getter.fetchPopup(this.request, this);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            collector = (FlowCollector) this.saved;
            kotlin.ResultKt.throwOnFailure(result);
            break;
         case 2:
            // After a suspended emit, the response is read back from saved for the same logging
            // the direct path does at the end.
            response = (Result2) this.saved;
            kotlin.ResultKt.throwOnFailure(result);
            AssetOpener.logFailure(response, StringDecoder2.unscramble("doAnMqMiw-cilcomeieVodotR"), null);
            return kotlin.Unit.INSTANCE;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      response = (Result2) result;
      // A non-Success response skips the emit, so the collector receives nothing and only the log
      // call runs.
      if (response instanceof Success) {
         // Throws ClassCastException if the Success value is not a PopupInterval.
         PopupInterval interval = (PopupInterval) ((Success) response).value;
         // saved switches from collector to response here, since case 2 needs the response after a
         // resumption.
         this.saved = response;
         this.stepIndex = 2;
         if (collector.emit(interval, this) == suspended) {
            return suspended;
         }
      }

      AssetOpener.logFailure(response, StringDecoder2.unscramble("doAnMqMiw-cilcomeieVodotR"), null);
      return kotlin.Unit.INSTANCE;
   }
}
