/*
 * Turns the first reply envelope of a flow into a Success holding a new Nothing, the envelope's
 * endTime and its headers, without reading the payload. ChatRpcRepository.fetchGroupInvite builds
 * it over the getMemberList flow and runs it on the IO dispatcher. invokeSuspend keeps its place
 * in label across one possible suspension.
 */
package app.account;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.live.seat.Nothing;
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

public final class FirstDeFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;

    public FirstDeFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // withContext does not run the instance built with a null continuation. It runs this copy,
        // which shares the flow but starts with its own label of 0.
        return (Continuation<Unit>) (Continuation) new FirstDeFetch(this.flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstDeFetch) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                    // The suspension marker means no envelope has arrived yet. Returning it parks
                    // the coroutine, and label is already 1 for the resume.
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            } else if (i != 1) {
                // Only label values 0 and 1 exist; anything else ends here with an exception that
                // is thrown, not logged.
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
                // A value that is not a MessageEnvelope fails the cast inside this try and is
                // logged like any other error.
                return new Success(new Nothing(), ((MessageEnvelope) obj).endTime, ((MessageEnvelope) obj).headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, AppUtils.unscramble("zudslneysp-"), error);
    }
}
