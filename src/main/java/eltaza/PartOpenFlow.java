package eltaza;

import continuation.Continuation2;
import kotlin.Unit;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each (LiveRoomInfo, LiveFeatures) pair from source to the super-win boolean from
 * PartOpenCollector.
 */
public final class PartOpenFlow implements Flow<Boolean> {
    public final Flow source;

    public PartOpenFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        Object collect = this.source.collect(new PartOpenCollector<>(flowCollector), continuation2);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
