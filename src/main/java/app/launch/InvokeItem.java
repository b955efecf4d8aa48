package app.launch;

import runtime.ResultKt;
import runtime.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import functions.Function1;
import functions.Function2;

/**
 * Child coroutine body that calls action once with item. It never suspends, so it always finishes
 * in a single invokeSuspend call.
 */
public final class InvokeItem extends SuspendLambda implements Function2 {
    public final Function1<Object, Unit> action;

    public final Object item;

    public InvokeItem(Function1<Object, Unit> action, Object item, Continuation2<? super InvokeItem> continuation) {
        super(2, (Continuation2) continuation);
        this.action = action;
        this.item = item;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // create ignores obj and copies action and item into a fresh instance for each run.
        return (Continuation2<Unit>) (Continuation2) new InvokeItem(action, item, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvokeItem) (Object) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
