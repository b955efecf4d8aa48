/*
 * Runs as a coroutine body that waits for the first envelope from the profile stream and returns
 * its GemBalance payload, received time and headers as a Success. The label is 0 on the first run
 * and 1 after resuming from the wait, and any other value throws. Exceptions raised while waiting,
 * in the resumed result or while unpacking the envelope are logged and turned into an error result
 * instead of reaching the caller.
 */
package app.call.source;

import app.util3.AppUtils;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.profile.GemBalance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchCallInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before starting, set to 1 just before suspending inside FlowKt.first.
     */
    public int label;
    public final Flow flow;

    public FetchCallInfo(final Flow flow, final Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        // Each launch gets a new instance, so label starts at 0 again; the scope argument is not
        // stored.
        return (Continuation<Unit>) (Continuation) new FetchCallInfo(this.flow, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FetchCallInfo) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Takes the first response of the flow; any failure is turned into an error result.
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Exception error;
        attempt: {
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    ResultKt.throwOnFailure(o);
                } catch (Exception ex) {
                    error = ex;
                    break attempt;
                }
            } else {
                ResultKt.throwOnFailure(o);
                try {
                    final Flow flow = this.flow;
                    this.label = 1;
                    // While no element is ready this returns the suspension marker, and the value
                    // comes back through label 1. An empty stream makes first throw
                    // NoSuchElementException, which becomes the error result below.
                    o = FlowKt.first(flow, this);
                    if (o == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                } catch (Exception ex) {
                    error = ex;
                    break attempt;
                }
            }
            try {
                final MessageEnvelope messageEnvelope = (MessageEnvelope) o;
                // A payload that is not a GemBalance raises ClassCastException, which the
                // following catch converts into the error result.
                final GemBalance payload = (GemBalance) messageEnvelope.payload;
                return new Success<>(payload, messageEnvelope.receivedAt, messageEnvelope.headers);
            } catch (Exception ex) {
                error = ex;
            }
        }
        final String tag = AppUtils.unscramble("zudslneysp-");
        // Only break attempt or the last catch lead here, so error has been assigned.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
