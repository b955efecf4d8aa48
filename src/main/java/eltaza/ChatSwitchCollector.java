/*
 * Forwards a Boolean taken from each incoming pair to a wrapped collector, as a two-state suspend
 * state machine. Case 0 reads the pair and calls the downstream emit. When that call suspends, the
 * local continuation re-enters emit with the same object, and case 1 only rethrows any failure
 * before returning Unit. Each ChatSwitchFlow collection gets its own instance.
 */
package eltaza;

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
 * Emits isGameBannerShown from the AuditScene half of each pair; the room info half is not read.
 */
public final class ChatSwitchCollector<T> implements FlowCollector {
    public final FlowCollector collector;

    public ChatSwitchCollector(FlowCollector flowCollector) {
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
                // The sign bit tells emit that this is a resumption; emit subtracts it again, so a
                // label of 1 is restored to 1.
                this.label |= Integer.MIN_VALUE;
                return ChatSwitchCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuation;
        resume: {
            // A continuation without the bit is the caller's rather than a resumption, and it gets
            // a fresh wrapper.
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
                // On first entry result is still null, so this does not throw.
                ResultKt.throwOnFailure(obj);
                // The value must be a Pair whose second element is AuditScene, or the casts
                // throw.
                boolean isGameBannerShown = ((AuditScene) ((Pair) value).getSecond()).isGameBannerShown();
                FlowCollector flowCollector = this.collector;
                Boolean valueOf = Boolean.valueOf(isGameBannerShown);
                // Recorded before the downstream call so that a resumption cannot rerun case 0 and
                // emit twice.
                continuation.label = 1;
                if (flowCollector.emit(valueOf, continuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any label other than 0 or 1 is a state this machine never sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
