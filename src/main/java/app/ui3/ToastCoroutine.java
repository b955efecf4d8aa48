/*
 * Coroutine body that creates a DealManager, clears its enabled flag, takes the listener returned
 * by getDeal and calls bindUser with the captured title, the message and true. It runs in one pass
 * without suspending and returns Unit. create copies both strings into a fresh instance for each
 * launch.
 */
package app.ui3;

import app.deal.DealManager;
import pay4.ServiceOrderListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final String message;

    public ToastCoroutine(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.title = str;
        this.message = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastCoroutine(this.title, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        DealManager dealManager = new DealManager();
        // enabled is cleared before getDeal is called, so the listener is obtained from a manager
        // that is already disabled.
        dealManager.enabled = false;
        ServiceOrderListener listener = dealManager.getDeal();
        listener.bindUser(this.title, this.message, true);
        return Unit.INSTANCE;
    }
}
