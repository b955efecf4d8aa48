/*
 * Runs as a coroutine body that waits for SessionManager.resumeSession and then calls
 * SessionManager.reloadSessions with fixed flags. Label 0 starts the wait, and label 1 is the
 * re-entry after resumeSession suspends.
 */
package app.chat.msg;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public DelayedSessionAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, so label state is never shared between runs.
        return (Continuation<Unit>) (Continuation) new DelayedSessionAction(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds the fresh instance and starts it with Unit as the initial result.
        return ((DelayedSessionAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                SessionManager instance = SessionManager.INSTANCE;
                // The label is set before the call so that a suspended resumeSession resumes into
                // case 1.
                label = 1;
                if (instance.resumeSession((Continuation) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A failed resumeSession is thrown here, which skips the reload below.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reached only after resumeSession has completed without error, whether or not it
        // suspended.
        SessionManager.reloadSessions(AppUtils.unscramble(""), false, true, false, true);
        return Unit.INSTANCE;
    }
}
