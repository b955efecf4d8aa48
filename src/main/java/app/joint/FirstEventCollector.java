/*
 * Suspendable block that waits for the first element of a given flow and treats it as a
 * MessageEnvelope. It returns a Success carrying a new Placeholder with the envelope's receivedAt
 * and headers. Any exception raised inside the try, while waiting or converting, is passed to
 * DiagnosticsInitializer.logAndReturnError. Its return value is given back instead of the
 * exception, so callers get a result object.
 */
package app.joint;

import app.live.dispatch.DiagnosticsInitializer;
import app.empty.Placeholder;
import app.events7.EmptyMessage;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FirstEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 before first is awaited, 1 after it; other values throw.
     */
    public int state;
    public final Flow flow;
    public FirstEventCollector(Flow flow, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FirstEventCollector(this.flow, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstEventCollector) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0 && state != 1) {
            throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // This failure check sits outside the try, so a failure handed in on first entry
        // propagates instead of becoming an error result.
        if (state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (state != 0) {
                kotlin.ResultKt.throwOnFailure(result);
            }
            else {
                Flow flow = this.flow;
                this.state = 1;
                // An empty flow makes first throw, which the catch below turns into an error
                // result.
                result = FlowKt.first(flow, this);
                if (result == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
            }
            MessageEnvelope envelope = (MessageEnvelope) result;
            // A payload of another type fails this cast and lands in the catch.
            EmptyMessage payload = (EmptyMessage) envelope.payload;
            Placeholder placeholder = new Placeholder();
            return new Success(placeholder, envelope.receivedAt, envelope.headers);
        }
        catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.decode("zudslneysp-"), e);
        }
    }
}
