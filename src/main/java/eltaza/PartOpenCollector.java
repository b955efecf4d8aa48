/*
 * Reads one Boolean from the scene half of each upstream pair and sends it to a wrapped collector,
 * using a Kotlin suspend state machine with two states. Case 0 casts, reads and calls the
 * downstream emit. Only if that call suspends is emit re-entered later, through the local
 * continuation, to run case 1 and finish with Unit. PartOpenFlow creates a fresh instance per
 * collection.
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
 * Emits isSuperWinShown from the AuditScene half of each pair; the room info half is not read.
 */
public final class PartOpenCollector<T> implements FlowCollector {
    public final FlowCollector collector;

    public PartOpenCollector(FlowCollector flowCollector) {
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
                // The sign bit marks this call as a resumption; emit clears it, so label 1 reads
                // as 1 again.
                this.label |= Integer.MIN_VALUE;
                return PartOpenCollector.this.emit(null, this);
            }
        }
        EmitContinuation continuation;
        resume: {
            // Anything other than a flagged instance of this local class starts a new call with
            // its own continuation.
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
                // The value must be a Pair whose second element is AuditScene, or the casts
                // throw.
                boolean isSuperWinShown = ((AuditScene) ((Pair) value).getSecond()).isSuperWinShown();
                FlowCollector flowCollector = this.collector;
                Boolean valueOf = Boolean.valueOf(isSuperWinShown);
                // Stored first so that resuming goes to case 1 rather than repeating the read and
                // the emit.
                continuation.label = 1;
                if (flowCollector.emit(valueOf, continuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure that the downstream emit resumed with; a success just falls
                // through.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
