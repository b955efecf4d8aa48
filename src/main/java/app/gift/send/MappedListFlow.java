/*
 * Flow that maps each upstream GiftRankResponse to its list by collecting the source flow through
 * a MappedListCollector wrapped around the caller's collector.
 */
package app.gift.send;

import java.util.List;

import app.live.model4.GiftLevelInfo;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedListFlow implements Flow<List<? extends GiftLevelInfo>> {
   public final Flow field;

   public MappedListFlow(Flow field) {
      this.field = field;
   }

   @Override
   public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
      MappedListCollector collectorWrapper = new MappedListCollector(collector);
      Object result = this.field.collect(collectorWrapper, completion);
      // The suspension marker passes up unchanged; any other completion is reported as Unit.
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
