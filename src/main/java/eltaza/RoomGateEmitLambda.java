/*
 * Three-argument suspend lambda: invoke receives a collector, an upstream value and a
 * continuation, copies the first two into a fresh instance and runs its body. The body splits the
 * pair, chooses a Boolean flow from the scene and forwards all of it with emitAll, suspending
 * until that flow completes. In landscape mode the chain is the repository's observe, then
 * DeviceRoomConfigFlow, then PartOpenCountFlow.
 */
package eltaza;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.live.features.AuditScene;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import app.util3.AppUtils;

/**
 * For each (LiveRoomInfo, AuditScene) pair, picks the boolean flow the collector mirrors:
 * device-config counts in landscape mode, otherwise a single value.
 */
public final class RoomGateEmitLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Stored as Object by invoke and cast back to FlowCollector in invokeSuspend.
     */
    private Object flowCollector;
    public Object input;
    public int label;
    public final LiveRoomGate gate;

    public RoomGateEmitLambda(LiveRoomGate liveRoomGate, Continuation continuation2) {
        super(3, continuation2);
        this.gate = liveRoomGate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        // A new instance per call keeps each pair's fields and label apart from those of earlier
        // calls.
        RoomGateEmitLambda roomGateEmitLambda = new RoomGateEmitLambda(this.gate, (Continuation) obj3);
        roomGateEmitLambda.flowCollector = collector;
        roomGateEmitLambda.input = obj2;
        return roomGateEmitLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                FlowCollector collector = (FlowCollector) this.flowCollector;
                Pair pair2 = (Pair) this.input;
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) pair2.getFirst();
                AuditScene features = (AuditScene) pair2.getSecond();
                Flow flow;
                if (features.isLandscapeMode()) {
                    String roomId = liveRoomInfo.getRoomId();
                    if (roomId == null) {
                        // A null room id is swapped for the result of AppUtils.unscramble before
                        // it reaches observe and DeviceRoomConfigFlow.
                        roomId = AppUtils.unscramble("");
                    }
                    Flow<DeviceRoomConfig> configFlow = this.gate.deviceRoomRepository.observe(roomId);
                    DeviceRoomConfigFlow deviceRoomConfigFlow = new DeviceRoomConfigFlow(configFlow, roomId);
                    // The scene is fixed into this flow, so a changed scene takes effect only
                    // through a new pair and a new call.
                    flow = new PartOpenCountFlow(deviceRoomConfigFlow, features);
                } else {
                    // This branch is reached when isLandscapeMode() returned false; the flow emits
                    // one value from a second call to that method.
                    flow = FlowKt.flowOf(Boolean.valueOf(features.isLandscapeMode()));
                }
                // Set before emitAll so that resumption after the inner flow completes goes to
                // case 1.
                this.label = 1;
                if (FlowKt.emitAll(collector, flow, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
