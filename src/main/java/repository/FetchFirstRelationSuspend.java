/*
 * Runs as a coroutine body that waits for the first envelope from a request flow and returns a
 * Success whose value is Unit, carrying only the envelope's receivedAt and headers.
 * RelationRepository.fetchRelationInfo builds it with the flow from requestRelationInfo and runs
 * it on Dispatchers.IO. label records whether first has been called, so a resumed invocation
 * continues after the wait. Exceptions from waiting, from a failed resume or from reading the
 * envelope are passed to DiagnosticsInitializer.logAndReturnError, and that call's return value
 * becomes the result.
 */
package repository;

import app.live.dispatch.DiagnosticsInitializer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.live.model.Success;

import app.relation.RelationInfo;

import app.model6.MessageEnvelope;

import app.util3.AppUtils;

public final class FetchFirstRelationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flow whose first envelope is read; create shares this same reference with each new instance.
     */
    public final Flow<? extends MessageEnvelope<RelationInfo>> $flow;
    public int label;

    public FetchFirstRelationSuspend(Flow<? extends MessageEnvelope<RelationInfo>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    /**
     * New instance with label 0 over the same flow; the first argument is unused.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchFirstRelationSuspend(this.$flow, completion);
    }

    /**
     * Called by withContext with a scope and completion; the created instance is started with
     * Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchFirstRelationSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        Object suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception e;
        failed:
        {
            switch (this.label) {
                case 0:
                    // Runs before the try, so a failed start value propagates to the caller and is
                    // not logged.
                    ResultKt.throwOnFailure(p);
                    try {
                        Flow<? extends MessageEnvelope<RelationInfo>> flow = this.$flow;
                        // Must precede first; a suspended first later resumes this method, and
                        // only label 1 skips the request.
                        this.label = 1;
                        p = FlowKt.first(flow, this);
                        // Anything other than COROUTINE_SUSPENDED is the envelope, and execution
                        // continues to build the Success.
                        if (p == suspendCoroutineUninterceptedOrReturn) {
                            return suspendCoroutineUninterceptedOrReturn;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // A failure delivered on resume is rethrown here and caught into the error
                        // path.
                        ResultKt.throwOnFailure(p);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                default:
                    // Only labels 0 and 1 are ever set; any other value ends here.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope = (MessageEnvelope) p;
                // The RelationInfo is not used, but the cast still fails on a payload of another
                // type, sending it to the error path.
                RelationInfo relationInfo = (RelationInfo) envelope.payload;
                return new Success(Unit.INSTANCE, envelope.receivedAt, envelope.headers);
            } catch (Exception e3) {
                e = e3;
            }
        }
        // Any failure while fetching or reading the response becomes an error result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
    }
}
