/*
 * Wraps an upstream flow so that UserInfoMapper maps each collected value into a SeatSlot before
 * it reaches the downstream collector. collect returns either Unit or the suspended marker.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.live.seat.SeatSlot;

public final class MappedUserFlow implements Flow<SeatSlot> {
   public final Flow upstream;

   public MappedUserFlow(Flow upstream) {
      this.upstream = upstream;
   }

   public Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
      Object outcome = this.upstream.collect(new UserInfoMapper(collector), completion);
      return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED?outcome:kotlin.Unit.INSTANCE;
   }
}
