/*
 * Reports an upload that ended in an exception. It is run on the main dispatcher by
 * MediaUploadCoroutine and posts a failed CoverUpload for key on the EventBus, carrying the
 * exception's message.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.events5.EventBus;
import app.live.CoverUpload;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadExceptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Must be non-null, because invokeSuspend calls getMessage() on it; MediaUploadCoroutine only
     * passes a caught exception.
     */
    public final Exception exception;
    public final String key;

    public UploadExceptionCoroutine(final String _key, final Exception _exception,
                                    final Continuation<? super UploadExceptionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.key = _key;
        this.exception = _exception;
    }

    @Override
    public Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Copies key and exception into a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new UploadExceptionCoroutine(this.key, this.exception, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object scope,
                         final Object continuation) {
        return ((UploadExceptionCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object data) {
        // Rethrows if the coroutine is resumed with a failure, before anything is posted.
        ResultKt.throwOnFailure(data);
        String msg = this.exception.getMessage();
        // An exception without a message gets a fixed fallback, so UploadStatus never receives
        // null here.
        if (msg == null) msg = AppUtils.unscramble("");
        // The attachment and the last UploadStatus argument are null because nothing was uploaded.
        EventBus.post(new CoverUpload(this.key, new UploadStatus(false, msg, null, null)));
        return Unit.INSTANCE;
    }
}
