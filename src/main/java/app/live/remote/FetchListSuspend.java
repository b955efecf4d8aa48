/*
 * Reads the first message from a flow and wraps the item list of its ActivityRedirectItemList
 * payload in a Success with the envelope's receive time and headers.
 * RemoteDataSourceImpl.fetchItems runs it under withContext on the IO dispatcher. Errors from the
 * flow, the resumed result or the casts are caught and passed to ErrorLogger, whose return value
 * becomes the result.
 */
package app.live.remote;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import logging.ErrorLogger;
import app.model6.MessageEnvelope;
import app.live.model.Success;
import activity.redirect.ActivityRedirectItemList;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util3.AppUtils;

import java.util.List;

public final class FetchListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on first entry and 1 after first() was called; on resumption this is what stops the flow
     * from being queried a second time.
     */
    public int label;
    public final Flow flow;

    public FetchListSuspend(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchListSuspend(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchListSuspend) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Resumable state machine: awaits the first emission and wraps its items in a Success.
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
                ResultKt.throwOnFailure(result);
                try {
                    Flow source = this.flow;
                    this.label = 1;
                    // kotlinx first() throws NoSuchElementException when the flow completes
                    // without emitting; that exception lands in the catch and is logged.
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
                // A payload that is not an ActivityRedirectItemList raises ClassCastException,
                // which is caught below.
                List items = ((ActivityRedirectItemList) envelope.payload).getItems();
                return new Success<>(items, envelope.receivedAt, envelope.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = AppUtils.unscramble("zudslneysp-");
        // The caught exception is passed twice, along with a tag and an empty StringBuilder; the
        // returned object replaces the Success.
        return ErrorLogger.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
