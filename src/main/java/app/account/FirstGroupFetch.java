/*
 * Reads the first envelope from the listGroupMembers flow built by
 * ChatRpcRepository.fetchGroupJoin. It returns a Success whose value is a TimestampMs made from
 * the GroupIdMessage2 payload's group_id, together with the envelope's endTime and headers.
 * Failures while reading, casting or unwrapping end in DiagnosticsInitializer.logAndReturnError.
 */
package app.account;

import app.group3.GroupIdMessage2;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.live.seat.TimestampMs;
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

public final class FirstGroupFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Only the first envelope is collected, because FlowKt.first stops collection once one element
     * arrives. An empty flow raises NoSuchElementException, which the catches route to the error
     * exit.
     */
    public final Flow flow;

    public FirstGroupFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstGroupFetch(this.flow, continuation);
    }

    /**
     * The first argument is cast to CoroutineScope and then ignored. The work runs on a fresh
     * instance from create, started with Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstGroupFetch) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            }
            try {
                // group_id is copied unchanged into TimestampMs. A payload that is not a
                // GroupIdMessage2 throws ClassCastException here, and the catch below logs it.
                return new Success(new TimestampMs(((GroupIdMessage2) ((MessageEnvelope) obj).payload).getGroup_id()), ((MessageEnvelope) obj).endTime, ((MessageEnvelope) obj).headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached from each break fetch and from the catch above, and whatever the call returns is
        // handed back as the lambda's result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, AppUtils.unscramble("zudslneysp-"), error);
    }
}
