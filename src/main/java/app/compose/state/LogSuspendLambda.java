/*
 * Coroutine body that, when run, reports one event through EventReporter.reportPlaybackDefaults
 * and then completes with Unit without suspending. invoke builds a fresh instance through create
 * and runs invokeSuspend on it at once.
 */
package app.compose.state;

import app.events4.EventReporter;
import app.util3.AppUtils;
import kotlinx.coroutines.CoroutineScope;

public final class LogSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public LogSuspendLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Ignores the value argument and builds a new instance with arity 2 bound to the given
        // continuation, so each invocation runs on its own state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LogSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope, so a caller passing any other type gets a
        // ClassCastException before anything is reported.
        return ((LogSuspendLambda) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure, so a failed resume reaches the caller
        // and no event is reported.
        kotlin.ResultKt.throwOnFailure(result);
        EventReporter.reportPlaybackDefaults(AppUtils.unscramble("ttw_cohiesk"), null, null, 30);
        return kotlin.Unit.INSTANCE;
    }
}
