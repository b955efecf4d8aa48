/*
 * Runs as a coroutine body that waits for the first envelope from a request flow, converts its
 * UserRelationInfo payload into a BindInfo with BaseProvider.toBindInfo, and returns a Success
 * holding that value plus the envelope's receivedAt and headers. RelationRepository.fetchBindInfo
 * creates it with the flow and runs it through withContext on Dispatchers.IO. The label field
 * records where a resumed call must continue: 0 before the wait, 1 after it. Any Exception raised
 * while waiting or converting goes to DiagnosticsInitializer.logAndReturnError, and whatever that
 * returns becomes the result.
 */
package repository;

import com.normetra.app.live.data.model.relation.BindInfo;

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

import app.relation.UserRelationInfo;

import app.model6.MessageEnvelope;

import app.util3.AppUtils;

public final class FetchBindInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flow supplied by the repository; create hands this same flow to every new instance, so
     * copies share it.
     */
    public final Flow<? extends MessageEnvelope<UserRelationInfo>> $flow;
    public int label;

    public FetchBindInfoSuspend(Flow<? extends MessageEnvelope<UserRelationInfo>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    /**
     * Builds a fresh instance with label 0 over the same flow; the first argument is not used.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchBindInfoSuspend(this.$flow, completion);
    }

    /**
     * Entry point used by withContext: it builds a new instance for the given completion and
     * starts it with Unit as the first resume value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchBindInfoSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        Object suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception e;
        failed:
        {
            switch (this.label) {
                case 0:
                    // This check sits outside the try, so a failure passed in at start is thrown
                    // to the caller and does not become an error result.
                    ResultKt.throwOnFailure(p);
                    try {
                        Flow<? extends MessageEnvelope<UserRelationInfo>> flow = this.$flow;
                        // Set before calling first so that, if first suspends, the later resume
                        // enters case 1 with p holding the envelope or a failure.
                        this.label = 1;
                        p = FlowKt.first(flow, this);
                        // COROUTINE_SUSPENDED means the wait is still pending, and returning it
                        // hands control back until resumption; any other value is already the
                        // envelope, and control falls through to the conversion.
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
                        // A failure delivered on resume is rethrown here, so the catch routes it
                        // to the same error path as a failure before suspension.
                        ResultKt.throwOnFailure(p);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                default:
                    // Only labels 0 and 1 are ever set; any other value means the body was resumed
                    // in a state it never reached.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope2 = (MessageEnvelope) p;
                // A payload of another type throws ClassCastException, and an exception from the
                // conversion is also caught below.
                BindInfo info = BaseProvider.toBindInfo((UserRelationInfo) envelope2.payload);
                return new Success(info, envelope2.receivedAt, envelope2.headers);
            } catch (Exception e3) {
                e = e3;
            }
        }
        // Any failure while fetching or reading the response becomes an error result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
    }
}
