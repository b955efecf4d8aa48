/*
 * Coroutine body run with a CoroutineScope receiver. create makes a fresh instance from the
 * captured fragment, launch params and page index, and invoke builds one and runs invokeSuspend on
 * it. invokeSuspend steps a two-state machine: state 0 calls launchGame and returns
 * COROUTINE_SUSPENDED if that call suspends, so that the resumed call lands in state 1.
 */
package app.live.ui5;

import common.AppUtils;
import app.gamesession.GameWebDialog;
import app.gamesession.LaunchParams;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that has the fragment's game dialog launch the game with the launch params and game type.
 * state holds the resume point.
 */
public final class RefreshSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int pageIndex;
    public final GameWebFragment source;
    public final LaunchParams listener;
    /**
     * 0 before the first step and 1 once launchGame has been called; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int state;

    public RefreshSuspendTask(GameWebFragment gameWebFragment, LaunchParams launchParams, int i, Continuation<? super RefreshSuspendTask> continuation) {
        super(2, (Continuation) continuation);
        this.source = gameWebFragment;
        this.listener = launchParams;
        this.pageIndex = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshSuspendTask(this.source, this.listener, this.pageIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resume path: a failed result from launchGame is rethrown, otherwise the coroutine
            // completes with Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            GameWebDialog gameWebDialog = this.source.gameOverlay;
            // Without a game overlay the coroutine completes at once and state stays 0.
            if (gameWebDialog != null) {
                this.state = 1;
                // If launchGame returns without suspending, control falls through to complete with
                // Unit.
                if (gameWebDialog.launchGame(this.listener, this.pageIndex, this) == objResult) {
                    return objResult;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
