package app.session;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.rpc.feed.EntranceFlags;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that takes the first envelope of a request's stream and wraps its payload in a
 * Success (StreamResultLogger's entrance flags; bag.ListLoader's coupon summary, through
 * app.coupon.FetchBlock); any exception becomes the logged error result, as in the other
 * first-element collectors (app.auth.MemberFetchCoroutine). A payload of another type than the
 * stream's fails the cast and ends in the error result, as in those collectors.
 */
public class FirstResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;
    public final Class<?> payloadType;

    public FirstResultCollector(Flow flow, Continuation continuation) {
        this(flow, EntranceFlags.class, continuation);
    }

    protected FirstResultCollector(Flow flow, Class<?> payloadType, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.payloadType = payloadType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstResultCollector(this.flow, this.payloadType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstResultCollector) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // State 0 starts collecting the flow, state 1 resumes with its first element.
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (state == 0) {
                this.label = 1;
                obj = FlowKt.first(this.flow, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope envelope = (MessageEnvelope) obj;
            return new Success(payloadType.cast(envelope.payload), envelope.receivedAt, envelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
