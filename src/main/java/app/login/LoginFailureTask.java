/*
 * Coroutine body that reports a failed third-party login. When it runs, it passes status -1, the
 * error's message, the token, the ThirdInfo and the extra string to the dispatcher's
 * notifyThirdPartyResult. create copies every captured field into a fresh instance for a new
 * continuation, and invoke runs that instance straight away with Unit. The body completes in one
 * step without suspending.
 */
package app.login;

import com.normetra.ext.model.ThirdInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoginFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final String extra;
    public final LoginEventDispatcher handler;
    public final ThirdInfo thirdInfo;
    public final String token3;

    public LoginFailureTask(LoginEventDispatcher loginEventDispatcher, Throwable th, String token, ThirdInfo thirdInfo, String extra, Continuation<? super LoginFailureTask> completion) {
        super(2, (Continuation) completion);
        this.handler = loginEventDispatcher;
        this.error = th;
        this.token3 = token;
        this.thirdInfo = thirdInfo;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginFailureTask(this.handler, this.error, this.token3, this.thirdInfo, this.extra, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginFailureTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value holds a failure; on a normal start it is Unit.
        ResultKt.throwOnFailure(resumed);
        // error must be non-null because getMessage is called on it. The message itself may be
        // null and is passed on as is, together with the fixed -1 status.
        LoginEventDispatcher.notifyThirdPartyResult(this.handler, -1, this.error.getMessage(), this.token3, this.thirdInfo, this.extra);
        return Unit.INSTANCE;
    }
}
