/*
 * Finishes a page request by reading a single reply: invokeSuspend takes the flow's first
 * MessageEnvelope and returns a Success built from its GameLobbyListPage payload, receipt time and
 * headers. The body suspends at most once, inside first, and label tells a resumed call to skip
 * straight to unpacking. Any exception inside the try blocks is logged through
 * DiagnosticsInitializer, and its returned value is passed back instead.
 */
package app.lazy.cs;

import app.live.dispatch.DiagnosticsInitializer;

import app.game.GameLobbyListPage;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.model6.MessageEnvelope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.live.model.Success;

import app.util3.AppUtils;

public final class FetchPageItemCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $flow;
    public int label;

    /**
     * Captures the flow only; label starts at 0, so the first invokeSuspend takes case 0.
     */
    public FetchPageItemCall(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    /**
     * Copy used for each run; obj, the coroutine scope, plays no further part.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchPageItemCall(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPageItemCall) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        // Takes the first emission of the flow; any failure on the way is turned into an error result
        attempt:
        {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        Flow flow = this.$flow;
                        this.label = 1;
                        obj = FlowKt.first(flow, this);
                        // COROUTINE_SUSPENDED means first is still waiting; returning the marker
                        // hands control back, and the reply later arrives through case 1.
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        error = e;
                        break attempt;
                    }
                    break;
                case 1:
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break attempt;
                    }
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope = (MessageEnvelope) obj;
                // Cast errors here, such as a payload of another type, are caught and follow the
                // same error path.
                return new Success((GameLobbyListPage) envelope.payload, envelope.receivedAt, envelope.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = AppUtils.unscramble("zudslneysp-");
        // The returned value stands in for a Success whenever error was set above.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
