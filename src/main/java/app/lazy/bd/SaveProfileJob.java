/*
 * Waits for the first reply envelope of a save request and returns the message id it carries,
 * wrapped in a Success with the envelope's receivedAt and headers.
 * ProfileRemoteSourceImpl.saveProfile builds the flow and runs this body through withContext. The
 * label field is 0 on entry and 1 once FlowKt.first has been called. Exceptions while collecting
 * or reading the payload are logged through DiagnosticsInitializer.logAndReturnError, and its
 * return value becomes the result.
 */
package app.lazy.bd;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import app.live.proto.MessageIdMessage;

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

public final class SaveProfileJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result2<String>>, Object> {
    /**
     * Reused by every instance create makes, so the same flow is collected.
     */
    public final Flow<MessageEnvelope<MessageIdMessage>> $flow;
    /**
     * Resume point; only the values 0 and 1 are valid.
     */
    public int label;

    public SaveProfileJob(Flow<MessageEnvelope<MessageIdMessage>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveProfileJob(this.$flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result2<String>> continuation) {
        return ((SaveProfileJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
                // On resumption, a failed first, for example an empty flow, is rethrown here and
                // becomes an error result.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        } else {
            // Outside the try block, so a failure passed into the first call propagates instead of
            // being logged.
            ResultKt.throwOnFailure(obj);
            try {
                Flow<MessageEnvelope<MessageIdMessage>> flow = this.$flow;
                // Must precede first: if that call suspends, the resumed run needs label 1 to skip
                // the request.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other
                // value is the element itself and goes straight to the mapping.
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        }
        try {
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            // The message id is taken as-is from the payload; a failing cast or payload access
            // falls into the catch below.
            return new Success<>(((MessageIdMessage) messageEnvelope.payload).getMessageId(), messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e2) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e2, AppUtils.unscramble("zudslneysp-"), e2);
        }
    }
}
