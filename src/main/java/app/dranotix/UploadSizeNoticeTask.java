/*
 * Main-thread block that tells the user a file is too large, then dismisses and resets the host
 * UploadDialog. The short toast shows a localized string, a comma, and the size in whole megabytes
 * followed by 'M'. FileUploadTask runs it through withContext on the main dispatcher for files of
 * 20971520 bytes or more.
 */
package app.dranotix;

import com.normetra.app.live.R;

import app.coroutine.BooleanAppender;
import app.upload2.StatusViewUtils;
import app.util3.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadSizeNoticeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long size;
    public final UploadDialog host;

    public UploadSizeNoticeTask(long size, UploadDialog host, Continuation<? super UploadSizeNoticeTask> completion) {
        super(2, (Continuation) completion);
        this.size = size;
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadSizeNoticeTask(this.size, this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadSizeNoticeTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StringBuilder builder = new StringBuilder().append(StatusViewUtils.getString2(R.string.t6f)).append(',');
        long unit = 1024;
        // Integer division truncates. For example, 31457280 bytes / 1024 / 1024 gives 30, and
        // 20971521 bytes gives 20.
        String message = BooleanAppender.appendAndBuild(builder, this.size / unit / unit, 'M');
        ToastUtils.showShort(message);
        UploadDialog host = this.host;
        // This is the same dismiss-and-reset pair FileUploadTask uses for an empty path, so the
        // dialog ends in the same state either way.
        host.getDialog().dismiss();
        host.reset();
        return Unit.INSTANCE;
    }
}
