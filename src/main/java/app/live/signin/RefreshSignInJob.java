/*
 * Reloads the presenter's follow state off the calling thread. It switches to
 * AppDispatchers.background with withContext and calls loadFollowState there, and the calling
 * coroutine suspends until that call finishes. The label field tracks whether the switch has
 * started. Whatever loadFollowState returns is discarded, and the job completes with Unit.
 */
package app.live.signin;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.AppDispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.util3.AppUtils;

public final class RefreshSignInJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInEnterPresenter2 presenter;
    /**
     * Resume point: 0 before the dispatcher switch, 1 after it.
     */
    public int label;

    public RefreshSignInJob(SignInEnterPresenter2 presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new RefreshSignInJob(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshSignInJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before withContext, so a resume lands in case 1 instead of
                // starting a second load.
                this.label = 1;
                // The inner lambda ignores its scope argument and passes its own continuation on
                // to loadFollowState, so that call runs on the background dispatcher.
                Object invoke = BuildersKt.withContext(AppDispatchers.background, (scope, continuation) -> LoadFollowStateKt.loadFollowState(this.presenter, (Continuation) continuation), this);
                if (invoke == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Both the direct return and the resumed path end here with Unit, and the loaded value is
        // not used.
        return Unit.INSTANCE;
    }
}
