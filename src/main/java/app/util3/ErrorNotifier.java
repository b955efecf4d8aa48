/*
 * Coroutine body that reports an upload failure: it logs the exception's message through Logger2
 * and then passes that message to the task's UploadCallback.onFailure. It follows the
 * SuspendLambda pattern: create builds a fresh instance carrying the captured task and exception,
 * and invoke runs that instance's invokeSuspend at once.
 */
package app.util3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Exception $error;
    public final UploadTask $task;

    public ErrorNotifier(UploadTask task, Exception exception, Continuation<? super ErrorNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$error = exception;
        this.$task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorNotifier(this.$task, this.$error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ErrorNotifier) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // There is no suspension point, so the body runs straight through; throwOnFailure rethrows
        // first if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Logger2.info(AppUtils.unscramble("NrgktnieoPw"), AppUtils.unscramble("oogr: rErsnm") + this.$error.getMessage());
        UploadCallback uploadCallback = this.$task.listener;
        // Without a listener only the log line is written, and the body ends with null instead of
        // Unit.
        if (uploadCallback == null) {
            return null;
        }
        uploadCallback.onFailure(this.$error.getMessage());
        return Unit.INSTANCE;
    }
}
