package eltaza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.live.features.AuditScene;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits, for each device config, whether its part-open chat count is still below the chat count of
 * the AuditScene fixed at construction.
 */
public final class PartOpenCountFlow implements Flow<Boolean> {
    public final Flow source;
    public final AuditScene state;

    /**
     * Takes the features once; later AuditScene changes need a new flow.
     */
    public PartOpenCountFlow(DeviceRoomConfigFlow flow, AuditScene liveFeatures) {
        this.source = flow;
        this.state = liveFeatures;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object collect = this.source.collect(new PartOpenCountCollector<>(flowCollector, this.state), continuation2);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
