/*
 * Reports a completed PUT upload. It is run on the main dispatcher by FileUploadCoroutine and
 * posts a successful CoverUpload for key whose attachment pairs the local file path with the
 * server-side file name from the check result.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.api.ApiResult;
import app.events5.EventBus;
import app.live.CoverUpload;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class UploadSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Local path of the uploaded file; it is placed in the attachment as the image URL.
     */
    public final String filePath;
    public final ApiResult<CheckUpload> checkResult;
    public final String key;

    public UploadSuccessCoroutine(final ApiResult<CheckUpload> _result, final String _file, final String _key,
                                  final Continuation<? super UploadSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.checkResult = _result;
        this.filePath = _file;
        this.key = _key;
    }

    @Override
    public Continuation<Unit> create(Object _output, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadSuccessCoroutine(checkResult, filePath, key, (Continuation) completion);
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((UploadSuccessCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object data) {
        ResultKt.throwOnFailure(data);
        ContentAttach attachment = new ContentAttach();
        // imgUrl holds the local path, for example a path on device storage, while url holds the
        // file name returned by the upload check.
        attachment.setImgUrl(this.filePath);
        // Assumes getData() is non-null, which FileUploadCoroutine already relied on when reading
        // the upload address.
        attachment.setUrl(this.checkResult.getData().getFilename());
        final ContentData tmpContentData = new ContentData();
        final ArrayList<ContentAttach> list = new ArrayList<>();
        list.add(attachment);
        tmpContentData.setAttachment(list);

        final CoverUpload ev = new CoverUpload(this.key,
                new UploadStatus(true, AppUtils.unscramble(""), attachment, null));
        EventBus.post(ev);
        return Unit.INSTANCE;
    }
}
