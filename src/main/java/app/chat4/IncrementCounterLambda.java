/*
 * Suspend lambda that adds one to the persistentInFlight counter of a GroupMemberInfo.Stats.
 * RecordSampleLambda takes one back when a PERSISTENT call finishes. It runs to completion without
 * suspending.
 */
package app.chat4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IncrementCounterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupMemberInfo.Stats counters;

    public IncrementCounterLambda(GroupMemberInfo.Stats stats, Continuation<? super IncrementCounterLambda> continuation) {
        super(2, (Continuation) continuation);
        this.counters = stats;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance that shares the same counters object, so increments
        // from every run land on one set of counters.
        return (Continuation<Unit>) (Continuation) new IncrementCounterLambda(this.counters, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not otherwise used, and the body runs
        // at once with Unit as its input.
        return ((IncrementCounterLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.counters.persistentInFlight.getAndIncrement();
        return Unit.INSTANCE;
    }
}
