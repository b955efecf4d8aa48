/*
 * Reports an upload check that the server rejected. It is run on the main dispatcher by
 * MediaUploadCoroutine and posts a failed CoverUpload for key on the EventBus, using the server's
 * message from the check result.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.api.ApiResult;
import app.events5.EventBus;
import app.live.CoverUpload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadServerErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The unsuccessful check result; only its message is read.
     */
    public final ApiResult<CheckUpload> result;
    public final String key;

    public UploadServerErrorCoroutine(final String _key, final ApiResult<CheckUpload> _result,
                                      final Continuation<? super UploadServerErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.key = _key;
        this.result = _result;
    }

    @Override
    public Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadServerErrorCoroutine(this.key, this.result, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((UploadServerErrorCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object data) {
        ResultKt.throwOnFailure(data);
        // The status text is taken as-is from result.getMsg(). No attachment is included, because
        // no upload took place.
        EventBus.post(new CoverUpload(this.key, new UploadStatus(false, this.result.getMsg(), null, null)));
        return Unit.INSTANCE;
    }
}
