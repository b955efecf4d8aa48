package app.coupon;

import app.coupon2.CouponDetailSummary;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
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
 * The coupon summary request's first answer (bag.ListLoader): waits for the first envelope of the
 * flow and returns its CouponDetailSummary as a Success with the envelope's time and headers; a
 * failed or empty request becomes an error result, as the other first-result collectors do
 * (app.session.FirstResultCollector).
 */
public final class FetchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow<? extends MessageEnvelope<CouponDetailSummary>> flow;

    public FetchBlock(Flow<? extends MessageEnvelope<CouponDetailSummary>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchBlock(this.flow, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchBlock) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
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
            CouponDetailSummary summary = (CouponDetailSummary) envelope.payload;
            return new Success(summary, envelope.receivedAt, envelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }
}
