/*
 * Suspend lambda that reports a single event through EventReporter.reportIgnore and finishes; it
 * has no suspension point, so each run completes in one invokeSuspend call.
 */
package app.live.match;

import app.events4.EventReporter;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ShowPopupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Ignores the value argument and returns a fresh instance for each launch.
        return (Continuation<Unit>) (Continuation) new ShowPopupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowPopupCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so nothing is reported in that case.
        ResultKt.throwOnFailure(obj);
        EventReporter.reportIgnore(AppUtils.unscramble("show"), AppUtils.unscramble(""));
        return Unit.INSTANCE;
    }
}
