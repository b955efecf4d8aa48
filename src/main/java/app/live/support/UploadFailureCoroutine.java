/*
 * Reports that the PUT upload did not succeed. It is run on the main dispatcher by
 * FileUploadCoroutine, logs the failure and posts a failed CoverUpload for key on the EventBus
 * with a fixed message.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.events5.EventBus;
import app.live.CoverUpload;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Identifies the upload to subscribers; it is the same key the caller gave to
     * MediaUploadCoroutine.
     */
    public final String key;

    public UploadFailureCoroutine(final String _key, final Continuation<? super UploadFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.key = _key;
    }

    @Override
    public Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadFailureCoroutine(this.key, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((UploadFailureCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object data) {
        ResultKt.throwOnFailure(data);
        // The same fixed text is logged and used as the status message below.
        Logger2.log(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("udl liapafo"));

        String msg = AppUtils.unscramble("udl liapafo");
        // No attachment is included, because the upload produced no remote file.
        EventBus.post(new CoverUpload(this.key, new UploadStatus(false, msg, null, null)));
        return Unit.INSTANCE;
    }
}
