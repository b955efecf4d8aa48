/*
 * Runs as a two-argument suspend lambda that passes its stored account id, session token and
 * callback to NimManager.startSdkAndReport, then finishes with Unit. The state field is the resume
 * point: 0 before the call and 1 once the call has suspended and later resumed. invoke builds a
 * fresh copy through create and starts it with Unit.
 */
package app.call2;

import app.config2.CallScene;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountTokenSuspend
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Resume point of this lambda: 0 on first entry, 1 after the report call suspends, and any
     * other value reaches the default branch.
     */
    public int state;
    public final String accountId;
    public final String sessionToken;
    public final CallScene callback;

    public AccountTokenSuspend(String accountId, String sessionToken,
            CallScene callback, Continuation<? super AccountTokenSuspend> continuation) {
        // Arity 2 matches the Function2 shape: a scope argument plus the continuation.
        super(2, (Continuation) continuation);
        this.accountId = accountId;
        this.sessionToken = sessionToken;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(result);
                NimManager manager = NimManager.INSTANCE;
                // Set before the call so that a resume after suspension enters case 1 and does not
                // repeat the call.
                state = 1;
                if (NimManager.startSdkAndReport(accountId, sessionToken, callback, this) == coroutineState) {
                    return coroutineState;
                }
                // Reached when the call completed without suspending, so the lambda ends at once.
                return Unit.INSTANCE;
            case 1:
                // Rethrows any failure delivered on resume; otherwise the lambda ends with Unit.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(
                        AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the three captured values into a new instance bound to the given continuation;
        // the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new AccountTokenSuspend(accountId, sessionToken, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AccountTokenSuspend) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
