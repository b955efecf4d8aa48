/*
 * Waits for the first envelope of the getGroupInfo flow from ChatRpcRepository.fetchGroupMembers
 * and answers with a Success of a new Spacer plus the envelope's endTime and headers, ignoring the
 * payload. withContext runs a copy made by create. Its invokeSuspend suspends at most once and
 * routes caught exceptions to DiagnosticsInitializer.logAndReturnError.
 */
package app.account;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.live.seat.Spacer;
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

public final class FirstRoomFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Shared with each copy made by create. FlowKt.first reads one element and stops collecting,
     * so later emissions are never consumed.
     */
    public final Flow flow;

    public FirstRoomFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstRoomFetch(this.flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstRoomFetch) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        // Label 0 starts waiting for the first response; label 1 resumes with it.
        fetch: {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                try {
                    this.label = 1;
                    obj = FlowKt.first(this.flow, this);
                    // COROUTINE_SUSPENDED here means the envelope is still pending. The method
                    // returns it so the caller waits, and this object is resumed with label
                    // already at 1.
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    // Exceptions thrown directly by FlowKt.first, including NoSuchElementException
                    // from a flow that completes empty, leave the labelled block and go to the
                    // error exit.
                    error = e;
                    break fetch;
                }
            } else if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            }
            try {
                return new Success(new Spacer(), ((MessageEnvelope) obj).endTime, ((MessageEnvelope) obj).headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // The caught error is passed twice along with a fresh StringBuilder, and the call's return
        // value is returned unchanged.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, AppUtils.unscramble("zudslneysp-"), error);
    }
}
