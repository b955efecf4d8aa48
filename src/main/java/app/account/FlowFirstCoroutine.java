/*
 * Waits for the first envelope a flow emits and turns it into a Success that holds a new
 * EmptyPayload plus the envelope's receivedAt and headers. invoke builds a new instance through
 * create and runs invokeSuspend, which may suspend inside first and later be resumed with the
 * element. label records which of the two entry points is active. Any exception raised while
 * waiting or converting goes to DiagnosticsInitializer.logAndReturnError, and its return value is
 * returned instead of being thrown.
 */
package app.account;

import app.group3.EmptyRequest;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.live.proto2.EmptyPayload;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlowFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the flow is collected, 1 once first has been started. Any other value
     * makes invokeSuspend throw.
     */
    public int label;
    public final Flow $flow;

    public FlowFirstCoroutine(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // State 0 starts collecting the flow, state 1 resumes with its first element.
        if (state == 0) {
            // On a fresh start obj is the Unit passed by invoke, and throwOnFailure rethrows if a
            // failure was handed in instead.
            ResultKt.throwOnFailure(obj);
        } else if (state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (state == 0) {
                Flow flow = this.$flow;
                // label must be set before first is called, so a resumption lands in the state 1
                // branch instead of collecting again.
                this.label = 1;
                // first suspends until one element arrives and throws if the flow ends without
                // emitting. That exception reaches the catch below.
                obj = FlowKt.first(flow, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            // The cast checks the payload type. A different payload throws ClassCastException,
            // which the catch turns into the logged error result.
            EmptyRequest emptyRequest = (EmptyRequest) messageEnvelope.payload;
            EmptyPayload emptyPayload = new EmptyPayload();
            return new Success(emptyPayload, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the captured flow is carried over, so each run starts with its own label at 0.
        return new FlowFirstCoroutine(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowFirstCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
