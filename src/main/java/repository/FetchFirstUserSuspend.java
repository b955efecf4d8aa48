/*
 * Runs as a coroutine body that waits for the first envelope from a request flow, reads the
 * IntimacyDetail from its RelationIntimacy payload, converts that detail into a PackagePurchase
 * with BaseProvider.toPurchase, and returns a Success with it plus the envelope's receivedAt and
 * headers. RelationRepository.fetchPackagePurchase builds it with the flow from
 * requestRelationIntimacy and runs it on Dispatchers.IO. The label field keeps the position across
 * a suspension at first. Any Exception from the wait, the resume or the conversion goes to
 * DiagnosticsInitializer.logAndReturnError, whose return value completes the coroutine.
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

import app.relation.IntimacyDetail;
import app.relation.RelationIntimacy;

import app.live.model3.PackagePurchase;

import app.model6.MessageEnvelope;

import app.util3.AppUtils;

public final class FetchFirstUserSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source flow; create gives each new instance this same flow.
     */
    public final Flow<? extends MessageEnvelope<RelationIntimacy>> $flow;
    public int label;

    public FetchFirstUserSuspend(Flow<? extends MessageEnvelope<RelationIntimacy>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    /**
     * Makes a new instance at label 0 for the completion; the first argument is ignored.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchFirstUserSuspend(this.$flow, completion);
    }

    /**
     * Called by withContext; starts a fresh instance with Unit as its resume value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchFirstUserSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        Object suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception e;
        failed:
        {
            switch (this.label) {
                case 0:
                    // Outside the try, so a failed initial value is thrown rather than logged.
                    ResultKt.throwOnFailure(p);
                    try {
                        Flow<? extends MessageEnvelope<RelationIntimacy>> flow = this.$flow;
                        // Set before first so a resumed call takes case 1 and reads the response
                        // instead of collecting again.
                        this.label = 1;
                        p = FlowKt.first(flow, this);
                        // Any value other than COROUTINE_SUSPENDED is the envelope, so the
                        // conversion runs right away.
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
                        // Rethrows a failure delivered on resume so the catch below logs it.
                        ResultKt.throwOnFailure(p);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                default:
                    // Only labels 0 and 1 are valid here.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                PackagePurchase toPurchase;
                MessageEnvelope envelope2 = (MessageEnvelope) p;
                // If the payload itself is null, the getDetail call below throws
                // NullPointerException and the error path is taken.
                RelationIntimacy relationIntimacy = (RelationIntimacy) envelope2.payload;
                IntimacyDetail detail = relationIntimacy.getDetail();
                // A missing detail is not an error: the Success then carries null as its value,
                // and toPurchase is never called.
                if (detail == null) {
                    toPurchase = null;
                } else {
                    toPurchase = BaseProvider.toPurchase(detail);
                }
                return new Success(toPurchase, envelope2.receivedAt, envelope2.headers);
            } catch (Exception e3) {
                e = e3;
            }
        }
        // Any failure while fetching or reading the response becomes an error result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
    }
}
