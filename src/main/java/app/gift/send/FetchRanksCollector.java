/*
 * Receives each list emitted by the getPackage flow in FetchRanks, logs its size, and publishes it
 * to the owner's mutableState as WearState.LoadedState.
 */
package app.gift.send;

import java.util.List;

import app.util3.Logger2;
import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchRanksCollector<T> implements FlowCollector {
   public final WearingViewModel owner;

   public FetchRanksCollector(WearingViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      // Any upstream value that is not a List fails this cast with ClassCastException.
      List list = (List) value;
      Logger2.INSTANCE.d(
         StringDecoder2.unscramble("RaoidmrelkVouogedcBnMow"),
         StringDecoder2.unscramble("gaoi cnmbdersu ettg k") + list.size()
      );
      // Each emission replaces the previous state outright; nothing is merged.
      this.owner.mutableState.setValue(new WearState.LoadedState(list));
      return kotlin.Unit.INSTANCE;
   }
}
