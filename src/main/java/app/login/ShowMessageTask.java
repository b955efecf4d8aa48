/*
 * Coroutine body that shows its message as a short toast. LoginTask runs it on the main dispatcher
 * to display a server message before notifying the dispatcher of the failure. create copies the
 * message into a new instance for a fresh continuation, and invoke runs that instance at once with
 * Unit. The body completes in a single step without suspending.
 */
package app.login;

import app.util3.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ShowMessageTask(String message, Continuation<? super ShowMessageTask> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowMessageTask(this.message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowMessageTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; on a normal start it is Unit.
        ResultKt.throwOnFailure(resumed);
        // The toast call happens on whatever dispatcher this body runs on, which is why LoginTask
        // switches to the main dispatcher first.
        ToastUtils.showShort(this.message);
        return Unit.INSTANCE;
    }
}
