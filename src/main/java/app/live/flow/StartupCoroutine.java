/*
 * Builds a suspend lambda that awaits LauncherIconUpdater.INSTANCE.refreshLauncherAlias once and
 * completes with Unit. invokeSuspend is a two-state machine on label. State 0 makes the call and
 * returns COROUTINE_SUSPENDED to the caller if the call suspends. State 1 is entered on resume and
 * only checks the result for failure. create builds a fresh instance with arity 2, so every launch
 * starts in state 0.
 */
package app.live.flow;

import app.upload2.LauncherIconUpdater;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before refreshLauncherAlias is called and 1 after it. Any other value hits the default
     * branch and throws IllegalStateException.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                LauncherIconUpdater launcherIconUpdater = LauncherIconUpdater.INSTANCE;
                // label is set before the call, so a resume after suspension goes to case 1 and
                // does not refresh a second time.
                this.label = 1;
                if (launcherIconUpdater.refreshLauncherAlias(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // On resume, a failure from refreshLauncherAlias is thrown here. A successful
                // result ends with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public StartupCoroutine() {
        super(0);
        throw null;
    }

    /**
     * Used by create. Arity 2 matches Function2, and continuation is the caller's completion.
     */
    public StartupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
