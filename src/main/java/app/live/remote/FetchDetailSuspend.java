/*
 * Reads the first message from a flow and turns its LpfrActInfo payload into a Coordinate wrapped
 * in a Success, carrying over the envelope's receive time and headers.
 * RemoteDataSourceImpl.fetchDetail builds one per call with a null continuation and hands it to
 * withContext, which calls create and then invokeSuspend. A failure after the first entry goes to
 * ErrorLogger instead of leaving the coroutine.
 */
package app.live.remote;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import geometry.Coordinate;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import logging.ErrorLogger;
import app.model6.MessageEnvelope;
import app.live.model.Success;
import activity.redirect.LpfrActInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util3.AppUtils;

public final class FetchDetailSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the flow is queried, 1 once first() has been requested; any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public FetchDetailSuspend(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored; the copy shares this flow but is bound to the caller's
        // continuation, so each run keeps its own label.
        return (Continuation<Unit>) (Continuation) new FetchDetailSuspend(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchDetailSuspend) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Resumable state machine: awaits the first emission and maps it to a Coordinate wrapped in a Success.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Exception error;
        attempt: {
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            } else {
                // A failed incoming result on first entry is rethrown here, outside the try, so it
                // leaves the coroutine rather than being logged.
                ResultKt.throwOnFailure(result);
                try {
                    Flow source = this.flow;
                    // The label must be set before calling first(): if that suspends, the resumed
                    // call lands in the label-1 branch with the element or its failure as result.
                    this.label = 1;
                    result = FlowKt.first(source, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break attempt;
                }
            }
            try {
                MessageEnvelope envelope = (MessageEnvelope) result;
                LpfrActInfo info = (LpfrActInfo) envelope.payload;
                // The arguments are the act type, active flag and effective seconds, in that
                // order; a payload of another type or a null envelope throws and is logged below.
                Coordinate coordinate = new Coordinate(info.getLpfr_act_type(), info.getLpfr_act_active(), info.getLpfr_act_effective_sec());
                return new Success<>(coordinate, envelope.receivedAt, envelope.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = AppUtils.unscramble("zudslneysp-");
        return ErrorLogger.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
