/*
 * Flow that collects its source through an UnwrappingCollector around the caller's collector, so
 * downstream receives only the second element of each upstream Pair, typed here as AuditScene.
 */
package app.gift.send;

import app.live.features.AuditScene;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnwrappingFlow implements Flow<AuditScene> {
   public final Flow field;

   public UnwrappingFlow(Flow field) {
      this.field = field;
   }

   @Override
   public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
      UnwrappingCollector collectorWrapper = new UnwrappingCollector(collector);
      Object result = this.field.collect(collectorWrapper, completion);
      // The suspension marker passes up unchanged; any other completion is reported as Unit.
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
