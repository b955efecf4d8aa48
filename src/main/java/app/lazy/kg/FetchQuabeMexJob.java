/*
 * The QuabeMexFetcher runs this job on withContext after building its request flow. The label
 * field is 0 on the first call and 1 after FlowKt.first suspends, and it chooses whether to start
 * collection or read the resumed outcome. The payload's six fields are copied in order into
 * BeldaFenPlayStatus.
 */
package app.lazy.kg;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.live.model.Result2;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.quabemex.ExchangeNotice;
import beldafen.BeldaFenPlayStatus;

/**
 * Takes the first envelope from the flow and turns its ExchangeNotice into a BeldaFenPlayStatus. Exceptions
 * are logged and returned as error results rather than thrown.
 */
public final class FetchQuabeMexJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result2<BeldaFenPlayStatus>>, Object> {
    /**
     * Shared unchanged with each instance made by create.
     */
    public final Flow<MessageEnvelope<ExchangeNotice>> $flow;
    /**
     * Resume point of the state machine: 0 before collection, 1 after FlowKt.first has been
     * called.
     */
    public int label;

    public FetchQuabeMexJob(Flow<MessageEnvelope<ExchangeNotice>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Binds a new instance to the continuation while keeping the same flow; the scope argument
        // is ignored.
        return (Continuation<Unit>) (Continuation) new FetchQuabeMexJob(this.$flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result2<BeldaFenPlayStatus>> continuation) {
        // Starts a fresh instance at label 0, passing Unit as the incoming result.
        return ((FetchQuabeMexJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Only labels 0 and 1 are ever set, so any other value is an invalid resume and
                // throws.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after FlowKt.first suspended
            try {
                // A failed first, for example one on a flow that completed without emitting, is
                // rethrown here and then logged.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        } else {
            // Outside the try block, so a failure passed into the first call propagates.
            ResultKt.throwOnFailure(obj);
            try {
                Flow<MessageEnvelope<ExchangeNotice>> flow = this.$flow;
                // Set before calling first so that a suspended call resumes into the label 1
                // branch.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                // COROUTINE_SUSPENDED makes the caller suspend; any other value is the first
                // element and falls through to the mapping.
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        }
        try {
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            ExchangeNotice exchangeNotice = (ExchangeNotice) messageEnvelope.payload;
            // The fields go across unchanged: open flag, icon url, jump url, interval, reward flag
            // and countdown.
            return new Success<>(new BeldaFenPlayStatus(exchangeNotice.is_open(), exchangeNotice.getIcon_url(), exchangeNotice.getJump_url(), exchangeNotice.getInterval(), exchangeNotice.getHas_reward(), exchangeNotice.getCountdown()), messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e2) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e2, AppUtils.unscramble("zudslneysp-"), e2);
        }
    }
}
