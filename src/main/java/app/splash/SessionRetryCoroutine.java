/*
 * Coroutine body that asks the GameWebActivity's paymentHandler, a GameWebDialog, to launch a game
 * with the captured LaunchParams. The handler is read once at label 0, and when it is null the
 * coroutine ends at once without launching. If launchGame suspends, the coroutine resumes at label
 * 1 and then ends, so nothing runs after the launch returns.
 */
package app.splash;

import app.gamesession.GameWebDialog;
import app.gamesession.LaunchParams;
import app.main.home.ui.entry.GameWebActivity;
import app.util3.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final GameWebActivity session;
    public final LaunchParams request;

    public SessionRetryCoroutine(GameWebActivity gameWebActivity, LaunchParams launchParams, Continuation<? super SessionRetryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.session = gameWebActivity;
        this.request = launchParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionRetryCoroutine(this.session, this.request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRetryCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The handler is read from the activity when the coroutine runs, not when it is built,
            // so a handler set after construction is still used.
            GameWebDialog paymentHandler = this.session.paymentHandler;
            if (paymentHandler != null) {
                this.label = 1;
                // The label is set first so that a suspended launchGame resumes into the label 1
                // branch, which only rethrows a failure before returning.
                if (paymentHandler.launchGame(this.request, 2, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
