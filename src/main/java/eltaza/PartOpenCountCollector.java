/*
 * Turns each DeviceRoomConfig into a Boolean by comparing its part-open chat count with the chat
 * count of a scene captured at construction, and forwards that Boolean to a wrapped collector.
 * emit is a two-state suspend state machine. Case 0 compares and forwards, and case 1 runs only
 * after the downstream emit suspended and resumed.
 */
package eltaza;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.live.features.AuditScene;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.util3.AppUtils;

/**
 * Compares each DeviceRoomConfig with the chat count of one fixed AuditScene and emits the
 * result downstream.
 */
public final class PartOpenCountCollector<T> implements FlowCollector {
    public final FlowCollector collector;
    /**
     * Fixed for the life of the instance; PartOpenCountFlow passes the scene it was built with.
     */
    public final AuditScene state;

    public PartOpenCountCollector(FlowCollector flowCollector, AuditScene liveFeatures) {
        this.collector = flowCollector;
        this.state = liveFeatures;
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
                return PartOpenCountCollector.this.emit(null, this);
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
                // The comparison is a strict less-than: with a scene chat count of 3, part-open
                // counts 0 to 2 give true and 3 or more give false. A null value would throw here.
                // In the chain built by RoomGateEmitLambda the upstream is a DeviceRoomConfigFlow,
                // which replaces null first.
                boolean z = ((DeviceRoomConfig) value).getPartOpenChatCount() < this.state.getChatCount();
                FlowCollector flowCollector = this.collector;
                Boolean valueOf = Boolean.valueOf(z);
                // Set before the call so that a resumption lands in case 1 and does not compare
                // again.
                continuation.label = 1;
                if (flowCollector.emit(valueOf, continuation) == coroutineSingletons) {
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
