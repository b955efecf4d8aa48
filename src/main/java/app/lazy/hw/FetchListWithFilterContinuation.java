/*
 * Inside a coroutine, awaits the first element of a Flow and converts the MessageEnvelope it
 * expects into a Success with that envelope's payload, receivedAt and headers. Failures while
 * awaiting or converting, such as an empty Flow or an element of another type, are caught, and the
 * value returned by DiagnosticsInitializer.logAndReturnError is the result. invoke builds a new
 * instance through create, and invokeSuspend uses label to tell the first call from the resume.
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

public final class FetchListWithFilterContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * Moves from 0 to 1 just before FlowKt.first; any value other than 0 or 1 is rejected with
     * IllegalStateException.
     */
    public int label;
    public final Flow $flow;

    public FetchListWithFilterContinuation(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchListWithFilterContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FetchListWithFilterContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // On the first call a failed result is rethrown before the try, so it is not logged
            // here.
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
                    // Suspended: the caller gets COROUTINE_SUSPENDED now, and the element is
                    // delivered later through obj with label 1.
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            return new Success(messageEnvelope.payload, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            // Converts any Exception from collecting, resuming or casting into the value
            // logAndReturnError returns, instead of letting it propagate.
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
