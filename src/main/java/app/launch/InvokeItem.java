/*
 * Coroutine body that applies one action to one item, and ParallelLaunch starts it as an async
 * child. create copies action and item into a fresh instance for each start, and invoke creates
 * that instance and runs it at once. It never suspends, so an exception from the action propagates
 * out of invokeSuspend.
 */
package app.launch;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Unit> action;

    public final Object item;

    public InvokeItem(Function1<Object, Unit> action, Object item, Continuation<? super InvokeItem> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InvokeItem(action, item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvokeItem) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before the action is called.
        ResultKt.throwOnFailure(obj);
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
