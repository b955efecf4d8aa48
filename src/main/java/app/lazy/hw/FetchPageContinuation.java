/*
 * Turns the first MessageEnvelope emitted by a Flow into a Success holding its payload, receivedAt
 * and headers, and runs as a suspending lambda inside a coroutine. Any Exception thrown while
 * collecting or casting is passed to DiagnosticsInitializer.logAndReturnError, and that call's
 * return value becomes the result. create and invoke always start a fresh instance at label 0, and
 * invokeSuspend continues at label 1 after FlowKt.first suspends.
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

public final class FetchPageContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * 0 on first entry and 1 after calling FlowKt.first; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final Flow $flow;

    public FetchPageContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchPageContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FetchPageContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // A failure handed in on the first call is rethrown before the try, so it reaches the
            // caller instead of being logged.
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                Flow flow = this.$flow;
                this.label = 1;
                // label is set first so a resume goes to the else branch. An empty Flow makes
                // first throw NoSuchElementException, which the catch turns into an error value.
                obj = FlowKt.first(flow, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // On resume obj holds the element; a failure carried in obj is rethrown here and
                // caught below.
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            return new Success(messageEnvelope.payload, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
