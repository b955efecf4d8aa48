/*
 * Runs UserSession.fetchUserInfoWith once in a coroutine and completes with Unit, ignoring
 * whatever that call yields. Label 0 starts the call and returns the suspended marker if it
 * suspends. Label 1 resumes and only rethrows a failure, so errors reach the caller instead of
 * being caught here.
 */
package app.live.upload;

import app.data.UserSession;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PollingChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    // Placeholder constructor; always throws.
    public PollingChecker() {
        super(0);
        throw null;
    }

    /**
     * Used by create with arity 2, matching the two-argument invoke. The continuation becomes the
     * completion that this coroutine resumes when done.
     */
    public PollingChecker(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing is captured, so the receiver obj is dropped and only the continuation is passed
        // on.
        return (Continuation<Unit>) (Continuation) new PollingChecker(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PollingChecker) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            UserSession userSession = UserSession.INSTANCE;
            // Set before the call so that a resumption after suspension takes the label 1 branch
            // and does not fetch twice.
            this.label = 1;
            if (UserSession.fetchUserInfoWith(userSession, this) == colorList) {
                return colorList;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Reached only when label holds something other than 0 or 1.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
