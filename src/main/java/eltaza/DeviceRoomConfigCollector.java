/*
 * Passes every DeviceRoomConfig from upstream to a wrapped collector and replaces a null value
 * with a default built from the stored room id, so downstream code can read the config without a
 * null check. emit is a two-state suspend state machine. Case 0 picks the value and forwards it,
 * and case 1 runs only when that forward suspended and later resumed.
 */
package eltaza;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.util3.AppUtils;

public final class DeviceRoomConfigCollector<T> implements FlowCollector {
    public final FlowCollector collector;
    /**
     * Used only to build the substitute config for a null value.
     */
    public final String roomId;

    public DeviceRoomConfigCollector(FlowCollector flowCollector, String str) {
        this.collector = flowCollector;
        this.roomId = str;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        // State holder used when the downstream emit suspends
        final class EmitContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return DeviceRoomConfigCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuation;
        resume: {
            if (EmitContinuation.class.isInstance(continuation2)) {
                continuation = (EmitContinuation) continuation2;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label -= Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new EmitContinuation(continuation2);
        }
        Object obj = continuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A non-null value that is not a DeviceRoomConfig makes this cast throw.
                DeviceRoomConfig deviceRoomConfig = (DeviceRoomConfig) value;
                if (deviceRoomConfig == null) {
                    // For room id r1 a null value is emitted as new DeviceRoomConfig(r1, 0);
                    // non-null values pass through unchanged.
                    deviceRoomConfig = new DeviceRoomConfig(this.roomId, 0);
                }
                // Set first so that a resumption after suspending goes to case 1 instead of
                // emitting again.
                continuation.label = 1;
                // Returning COROUTINE_SUSPENDED here makes the caller suspend as well.
                if (this.collector.emit(deviceRoomConfig, continuation) == coroutineSingletons) {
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
