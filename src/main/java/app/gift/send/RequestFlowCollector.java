package app.gift.send;

import config.ConfigSource;
import app.config4.ConfigHolder;
import app.config6.PopupInterval;
import app.live.model.Result2;
import app.live.model.Success;
import app.protocol.PopupType;
import app.result.ResultReporter;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Loads the popup interval and emits it to the collector. The response is reported exactly once on
 * every path.
 */
public final class RequestFlowCollector extends rHG.kO implements rQa.pw_2 {
   /**
    * Holds the collector until the load returns, then holds the response while emission may
    * suspend.
    */
   private Object saved;
   public int stepIndex;
   public final PopupType request;

   public RequestFlowCollector(PopupType request, rEv.aZ_2<? super RequestFlowCollector> completion) {
      super(2, (rEv.aZ_2) completion);
      this.request = request;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      RequestFlowCollector collector = new RequestFlowCollector(this.request, (rEv.aZ_2) completion);
      // The value passed to create becomes the collector read in case 0.
      collector.saved = value;
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) collector;
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      return ((RequestFlowCollector) (Object) this.create(collector, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      Result2 response;
      FlowCollector collector;
      switch (this.stepIndex) {
         case 0:
            rCY.jp.y(result);
            collector = (FlowCollector) this.saved;
            ConfigSource getter = ConfigHolder.getConfig();
            this.saved = collector;
            this.stepIndex = 1;
            result = getter.fetchPopup(this.request, this);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            collector = (FlowCollector) this.saved;
            rCY.jp.y(result);
            break;
         case 2:
            // Resumed after emit. The response was parked in saved, since the slot no longer holds
            // the collector.
            response = (Result2) this.saved;
            rCY.jp.y(result);
            ResultReporter.report(response, StringDecoder2.unscramble("doAnMqMiw-cilcomeieVodotR"), null);
            return rCY.qI.y;
         default:
            throw new IllegalStateException(
               StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e")
            );
      }

      response = (Result2) result;
      if (response instanceof Success) {
         PopupInterval interval = (PopupInterval) ((Success) response).value;
         this.saved = response;
         this.stepIndex = 2;
         if (collector.emit(interval, this) == suspended) {
            return suspended;
         }
      }

      // Reached when the load failed or the emit finished without suspending. Case 2 covers the
      // suspended emit.
      ResultReporter.report(response, StringDecoder2.unscramble("doAnMqMiw-cilcomeieVodotR"), null);
      return rCY.qI.y;
   }
}
