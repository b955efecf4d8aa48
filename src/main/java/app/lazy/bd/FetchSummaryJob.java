/*
 * Waits for the first envelope of a free-times config flow and turns it into an Options value: an
 * exhaustion state decoded from a numeric code, plus the free message count.
 * StoreRemoteSourceImpl.fetchSummary supplies the flow and runs this body on withContext. The
 * label field is 0 on the first call and 1 after FlowKt.first suspends, and it picks which branch
 * reads the element. Exceptions while collecting or mapping are logged through
 * DiagnosticsInitializer.logAndReturnError, and its return value stands in as the result.
 */
package app.lazy.bd;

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
import app.banner.ImFreeTimesConfig;
import app.model.Options;
import app.banner.FreeTimesExhausted;

public final class FetchSummaryJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result2<Options>>, Object> {
    /**
     * Shared unchanged with every instance made by create.
     */
    public final Flow<MessageEnvelope<ImFreeTimesConfig>> $flow;
    /**
     * Resume point: 0 before collection starts, 1 once FlowKt.first has been called.
     */
    public int label;

    public FetchSummaryJob(Flow<MessageEnvelope<ImFreeTimesConfig>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchSummaryJob(this.$flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result2<Options>> continuation) {
        return ((FetchSummaryJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after FlowKt.first suspended
            try {
                // A failed first, such as an empty flow, is rethrown here and converted to an
                // error result.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        } else {
            // Outside the try block, so a failure passed into the first call propagates rather
            // than being logged.
            ResultKt.throwOnFailure(obj);
            try {
                Flow<MessageEnvelope<ImFreeTimesConfig>> flow = this.$flow;
                // Set before calling first so that a suspended call resumes into the label 1
                // branch.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        }
        try {
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            ImFreeTimesConfig imFreeTimesConfig = (ImFreeTimesConfig) messageEnvelope.payload;
            // Numeric exhaustion code carried by the payload.
            int value = imFreeTimesConfig.getFree_times_exhausted().getValue();
            // Unknown codes fall back to the first state constant
            FreeTimesExhausted state;
            // Codes 0, 1 and 2 map to NONE, LOCK and RECHARGE_POPUP. Any other code, for example
            // 7, leaves state null.
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        state = null;
                    } else {
                        state = FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP;
                    }
                } else {
                    state = FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_LOCK;
                }
            } else {
                state = FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE;
            }
            // A null state becomes values()[0], the first declared constant, so Options never
            // receives null here.
            FreeTimesExhausted resolvedState = state == null ? FreeTimesExhausted.values()[0] : state;
            // The free count is passed through unchanged, and the envelope's receivedAt and
            // headers travel with the Success.
            return new Success<>(new Options(resolvedState, imFreeTimesConfig.getFree_im_times()), messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e2) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e2, AppUtils.unscramble("zudslneysp-"), e2);
        }
    }
}
