/*
 * Flow of Booleans built on a pair flow. Every collect call wraps the downstream collector in a
 * new LiveRoomFlagCollector, so values are computed per collection and nothing is cached.
 */
package eltaza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps each (LiveRoomInfo, AuditScene) pair from source to the boolean computed by
 * LiveRoomFlagCollector.
 */
public final class LiveRoomFlagFlow implements Flow<Boolean> {
    public final Flow source;

    public LiveRoomFlagFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object collect = this.source.collect(new LiveRoomFlagCollector<>(flowCollector), continuation2);
        // Only the suspension marker is returned as is; completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
