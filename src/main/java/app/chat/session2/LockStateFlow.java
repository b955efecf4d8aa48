/*
 * Maps a flow of RoomControlState values to a flow of Booleans, each true when the state's mode
 * equals LockState.ShowLock. collect wraps the downstream collector in LockStateCollector and
 * collects the source with it. Each emit computes the Boolean and forwards it downstream. When the
 * downstream emit suspends, the work resumes through EmitContinuation, which re-enters emit.
 */
package app.chat.session2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import app.chat2.LockState;
import app.chat2.RoomControlState;
import util.AppUtils;

public final class LockStateFlow implements Flow<Boolean> {
    /**
     * Upstream flow; emit casts each element to RoomControlState, so any other element type throws
     * ClassCastException.
     */
    public final Flow source;

    public static final class LockStateCollector implements FlowCollector {
        public final FlowCollector collector;

        public LockStateCollector(FlowCollector flowCollector) {
            this.collector = flowCollector;
        }

        @Override // kotlinx.coroutines.flow.FlowCollector
        public final Object emit(Object obj, Continuation continuation) {
            // Frame for one emit call. invokeSuspend stores the resume value in result, sets the
            // sign bit of label to mark re-entry, and calls emit again with itself.
            final class EmitContinuation extends ContinuationImpl {
                public int label;
                public Object result;

                EmitContinuation(Continuation completion) {
                    super(completion);
                }

                @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                public final Object invokeSuspend(Object obj2) {
                    this.result = obj2;
                    this.label |= Integer.MIN_VALUE;
                    return LockStateCollector.this.emit(null, this);
                }
            }
            EmitContinuation continuationImpl;
            // A frame is reused only when the sign bit is set. Clearing the bit restores the saved
            // label, for example 1 | MIN_VALUE becomes 1, which selects the finishing branch. Any
            // other continuation is wrapped in a new frame.
            if (continuation instanceof EmitContinuation) {
                continuationImpl = (EmitContinuation) continuation;
                int i = continuationImpl.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    continuationImpl.label = i - Integer.MIN_VALUE;
                } else {
                    continuationImpl = new EmitContinuation(continuation);
                }
            } else {
                continuationImpl = new EmitContinuation(continuation);
            }
            Object obj2 = continuationImpl.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i2 = continuationImpl.label;
            // Label 1 means the downstream emit has finished; only a failure is rethrown. The null
            // obj passed on re-entry is never read, because this branch returns first.
            if (i2 != 0) {
                if (i2 != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(obj2);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj2);
            Boolean valueOf = Boolean.valueOf(((RoomControlState) obj).mode == LockState.ShowLock);
            // Label is set before forwarding so that a suspension resumes in the branch above.
            continuationImpl.label = 1;
            return this.collector.emit(valueOf, continuationImpl) == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
        }
    }

    public LockStateFlow(StateFlow stateFlow) {
        this.source = stateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.source.collect(new LockStateCollector(flowCollector), continuation);
        // Passes the suspended marker through unchanged; any other completion becomes Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
