/*
 * Reduces each upstream pair to one Boolean that requires both the scene and the room to allow the
 * extra flag, then forwards it to a wrapped collector. emit follows the two-state suspend pattern.
 * Case 0 computes and forwards, and case 1 runs only when the downstream emit suspended and later
 * resumed through the local continuation.
 */
package eltaza;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.live.features.AuditScene;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.util3.AppUtils;

/**
 * Turns each (LiveRoomInfo, AuditScene) pair into one boolean for the extra flag and emits it
 * downstream.
 */
public final class LiveRoomFlagCollector<T> implements FlowCollector {
    public final FlowCollector collector;

    public LiveRoomFlagCollector(FlowCollector flowCollector) {
        this.collector = flowCollector;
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
                // Flagging the label with the sign bit lets emit tell a resumption from a fresh
                // call.
                this.label |= Integer.MIN_VALUE;
                return LiveRoomFlagCollector.this.emit(null, this);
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
                // The value must be a Pair of LiveRoomInfo and AuditScene, or a cast throws
                // ClassCastException.
                Pair pair2 = (Pair) value;
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) pair2.getFirst();
                // For example, a scene flag of true and a room flag of false gives false; only
                // true and true gives true. Because && short-circuits, isExtraFlagEnabled is not
                // called when the scene hides the flag.
                boolean z = ((AuditScene) pair2.getSecond()).isExtraFlagShown() && liveRoomInfo.isExtraFlagEnabled();
                FlowCollector flowCollector = this.collector;
                Boolean valueOf = Boolean.valueOf(z);
                // Set before the call so that a later resumption enters case 1 and does not emit
                // twice.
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
