/*
 * In a coroutine, collects the first element of a Flow, casts it to MessageEnvelope and wraps the
 * envelope's payload, receivedAt and headers in a Success. Any Exception, including one for an
 * empty Flow or a wrongly typed element, is handed to DiagnosticsInitializer.logAndReturnError,
 * whose return value is the result. Each invoke goes through create to a fresh instance, and
 * invokeSuspend uses label to split the first call from the resume.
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

public final class FetchSummaryContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * 0 on first entry and 1 once FlowKt.first has been called; any other value throws.
     */
    public int label;
    public final Flow $flow;

    public FetchSummaryContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchSummaryContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FetchSummaryContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // A failed input on first entry is rethrown before the try, so it escapes and is not
            // logged.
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
                    // COROUTINE_SUSPENDED returns control; the next invokeSuspend call brings the
                    // element with label 1.
                    return coroutineSingletons;
                }
            } else {
                // A failed resume result is rethrown inside the try, so it turns into an error
                // value.
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            return new Success(messageEnvelope.payload, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
