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

import app.relation.RelationMessageList;

import app.model6.MessageEnvelope;

import app.util3.AppUtils;

/**
 * RelationRepository.fetchOnlineStatus's step: reports only that a first envelope of the relation
 * message list arrived, as a Success holding Unit plus endTime and headers. A payload of another
 * type fails the cast and becomes an error result.
 */
public final class ContactRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow<? extends MessageEnvelope<RelationMessageList>> $flow;
    public int label;

    public ContactRequest(Flow<? extends MessageEnvelope<RelationMessageList>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        // invoke calls this with the real completion, so the instance built with a null
        // continuation is never resumed itself.
        return (Continuation<Unit>) (Continuation) new ContactRequest(this.$flow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContactRequest) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        Object suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception e;
        failed:
        {
            // Label 0 is the first run and 1 the resume after first() suspended. Any other label
            // throws.
            switch (this.label) {
                case 0:
                    // This is outside the try, so a failure passed in at start propagates instead
                    // of becoming an error result.
                    ResultKt.throwOnFailure(p);
                    try {
                        Flow<? extends MessageEnvelope<RelationMessageList>> flow = this.$flow;
                        // This is set before first() so that a resume enters case 1.
                        this.label = 1;
                        // An empty flow makes first() throw NoSuchElementException, reported as an
                        // error result.
                        p = FlowKt.first(flow, this);
                        if (p == suspendCoroutineUninterceptedOrReturn) {
                            return suspendCoroutineUninterceptedOrReturn;
                        }
                    } catch (Exception e2) {
                        // Cancellation arrives as a CancellationException, which is an Exception,
                        // so it is also turned into an error result.
                        e = e2;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // A failure delivered on resume is inside the try and becomes an error
                        // result.
                        ResultKt.throwOnFailure(p);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope = (MessageEnvelope) p;
                RelationMessageList relationMessageList = (RelationMessageList) envelope.payload;
                return new Success(Unit.INSTANCE, envelope.receivedAt, envelope.headers);
            } catch (Exception e3) {
                e = e3;
            }
        }
        // Any failure while fetching or reading the response becomes an error result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
    }
}
