/*
 * Runs as a coroutine body that hides the host CallTimerFragment's avatarView in a single step,
 * with no suspension point.
 */
package app.live.call2;

import app.ui2.ViewHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallTimerFragment host;

    /**
     * Keeps only the host, which create copies into each new instance.
     */
    public DismissTask(CallTimerFragment host, Continuation<? super DismissTask> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissTask(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons tree = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in at start is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ViewHelper.hide(host.avatarView);
        return Unit.INSTANCE;
    }
}
