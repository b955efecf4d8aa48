/*
 * Used by RpcGroupService.fetchGroupMember. It suspends for the first envelope of the given flow,
 * casts the payload to EmptyAuditRequest and returns it in a Success carrying the envelope's
 * receivedAt and headers. invoke obtains a fresh instance from create and calls invokeSuspend.
 * That call either returns the suspension marker or finishes at once, and label selects the resume
 * path. Exceptions from collecting or casting are passed to
 * DiagnosticsInitializer.logAndReturnError, and its value is returned.
 */
package app.auth;

import app.audit2.EmptyAuditRequest;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MemberFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Starts at 0 and becomes 1 just before first is called. Any other value makes invokeSuspend
     * throw.
     */
    public int label;
    public final Flow $flow;

    public MemberFetchCoroutine(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // State 0 starts collecting the flow, state 1 resumes with its first element.
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (state == 0) {
                Flow flow = this.$flow;
                // Set first, so that when the continuation resumes, the element is unpacked
                // instead of the flow being collected again.
                this.label = 1;
                // If the flow completes with no element this throws, and the catch converts it
                // into the error result.
                obj = FlowKt.first(flow, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            // Any other payload type throws ClassCastException, which also reaches the catch.
            EmptyAuditRequest emptyAuditRequest = (EmptyAuditRequest) messageEnvelope.payload;
            return new Success(emptyAuditRequest, messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e) {
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MemberFetchCoroutine(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MemberFetchCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
