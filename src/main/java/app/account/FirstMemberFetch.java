/*
 * Turns the first envelope of the performAction flow built by ChatRpcRepository.fetchGroupDetail
 * into a Success. Its value is GroupConverter.toGroupList applied to the BizGroupInfoList payload,
 * along with the envelope's endTime and headers. invokeSuspend runs in at most two steps, tracked
 * by label, and sends each caught exception to DiagnosticsInitializer.logAndReturnError.
 */
package app.account;

import app.group3.BizGroupInfoList;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FirstMemberFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;

    public FirstMemberFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstMemberFetch(this.flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstMemberFetch) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        // Label 0 starts waiting for the first response; label 1 resumes with it.
        fetch: {
            if (i == 0) {
                // Checked before the try, so a failed initial input is thrown to withContext's
                // caller rather than logged.
                ResultKt.throwOnFailure(obj);
                try {
                    this.label = 1;
                    obj = FlowKt.first(this.flow, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            } else if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                try {
                    // Unwraps the value delivered on resume; a failure inside it is rethrown here
                    // and taken to the error exit.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            }
            try {
                // The conversion runs inside the try, so a ClassCastException from the payload
                // cast or an exception from toGroupList is logged, not thrown.
                return new Success(GroupConverter.toGroupList((BizGroupInfoList) ((MessageEnvelope) obj).payload), ((MessageEnvelope) obj).endTime, ((MessageEnvelope) obj).headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // The error is handed over twice with a fresh StringBuilder and two tag strings, and the
        // call's return value is the result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, AppUtils.unscramble("zudslneysp-"), error);
    }
}
