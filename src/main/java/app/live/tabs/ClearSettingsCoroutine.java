/*
 * Runs a DealManager as a coroutine body: it creates a manager, clears its firstRun flag and
 * requests a deal.
 */
package app.live.tabs;

import app.deal.DealManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a fresh instance of arity 2 bound to the given continuation. The scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new ClearSettingsCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and continuation and starts the body at once with Unit.
        return ((ClearSettingsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DealManager dealManager = new DealManager();
        // firstRun is cleared before getDeal, so that call sees it as false.
        dealManager.firstRun = false;
        dealManager.getDeal();
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public ClearSettingsCoroutine() {
        super(0);
        throw null;
    }

    public ClearSettingsCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }
}
