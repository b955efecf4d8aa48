/*
 * Reads the first element of a Flow in a coroutine and returns a Success built from that
 * MessageEnvelope's payload, receivedAt and headers. Any Exception from the wait, the resume or
 * the cast goes to DiagnosticsInitializer.logAndReturnError, whose return value is the result.
 * label records whether FlowKt.first has already been called, so a suspended run continues in the
 * else branch when invokeSuspend is called again.
 */
package app.lazy.hw;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import app.live.model.Success;

import app.model6.MessageEnvelope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchOverviewContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * 0 before collection starts and 1 after FlowKt.first has been called; other values throw.
     */
    public int label;
    public final Flow $flow;

    public FetchOverviewContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured Flow is copied into the new instance; the scope object is not used.
        return new FetchOverviewContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FetchOverviewContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // A failed input on the first call is rethrown here, outside the try, and so skips the
            // error logging.
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == coroutineSingletons) {
                    // If first suspends, control returns now. If the Flow is empty, first throws
                    // NoSuchElementException and the catch returns an error value.
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            return new Success(messageEnvelope.payload, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
