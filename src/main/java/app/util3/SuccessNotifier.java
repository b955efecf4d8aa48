/*
 * Coroutine body that reports a finished upload: it logs the result code, path and message, then
 * passes the same three values to the task's UploadCallback.onSuccess. As a SuspendLambda, create
 * rebuilds an instance holding the captured code, task, path and message, and invoke runs it at
 * once. The body has no suspension point, so it finishes in one pass.
 */
package app.util3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.text.IntAppender;
import app.text.LogAppend;
import app.text.StringFieldAppender;

public final class SuccessNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int $code;
    public final UploadTask $task;
    public final String $message;
    public final String $path;

    /**
     * Parameter order is code, task, path, message, and create passes them back in that order; a
     * mix-up here would swap path and message in the callback.
     */
    public SuccessNotifier(int code, UploadTask task, String path, String message, Continuation<? super SuccessNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$code = code;
        this.$path = path;
        this.$message = message;
        this.$task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuccessNotifier(this.$code, this.$task, this.$path, this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuccessNotifier) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before anything is logged
        // or reported.
        ResultKt.throwOnFailure(obj);
        String tag = AppUtils.unscramble("NrgktnieoPw");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("out:lteasss uRtn"));
        IntAppender.appendIntAndText(builder, this.$code, ",t nnoe:ct");
        StringFieldAppender.appendString(builder, this.$path, ",: vga");
        LogAppend.appendAndLog(builder, this.$message, tag);
        UploadCallback uploadCallback = this.$task.listener;
        // Without a listener only the log line is written, and the body ends with null.
        if (uploadCallback == null) {
            return null;
        }
        uploadCallback.onSuccess(this.$code, this.$path, this.$message);
        return Unit.INSTANCE;
    }
}
