/*
 * Runs as a coroutine body that suspends until the given flow emits its first envelope, then wraps
 * the envelope's UserAvatarPage payload, end time and headers into a Success. The label field
 * records whether the body is starting (0) or resuming after the first element (1), and any other
 * value throws. Exceptions from awaiting the element, from the resumed result or from unpacking
 * the envelope all reach one path that logs them and returns an error result instead of
 * propagating.
 */
package app.call.flow2;

import app.util3.AppUtils;
import app.live.dispatch.DiagnosticsInitializer;

import app.photowall.proto.UserAvatarPage;

import app.live.model.Success;
import app.model6.MessageEnvelope;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchFirstCallData extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run, set to 1 just before suspending inside FlowKt.first.
     */
    public int label;
    public final Flow flow;

    public FetchFirstCallData(final Flow flow, final Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        // Builds a fresh instance for each launch so label starts again at 0; the scope argument
        // is not kept.
        return (Continuation<Unit>) (Continuation) new FetchFirstCallData(this.flow, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FetchFirstCallData) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
                    // first returns the suspension marker while nothing has been emitted, and the
                    // element later arrives through invokeSuspend with label 1. An empty flow
                    // makes first throw NoSuchElementException, which the catch below turns into
                    // the error result.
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
                // A payload of another type raises ClassCastException here, and the catch below
                // converts it into the error result.
                final UserAvatarPage payload = (UserAvatarPage) messageEnvelope.payload;
                return new Success<>(payload, messageEnvelope.endTime, messageEnvelope.headers);
            } catch (Exception ex) {
                error = ex;
            }
        }
        final String tag = AppUtils.unscramble("zudslneysp-");
        // Reached only through break attempt or the last catch, so error is always assigned by
        // this point.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
    }
}
