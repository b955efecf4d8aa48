/*
 * Uploads the file at the given location with a blocking HTTP PUT to the urlPut of the CheckUpload
 * inside uploadResult. Only a 200 response counts as success, and success hands off to
 * MediaUploader.notifyUploadSuccess and returns. A path that is not a regular file, a non-200
 * code, or an IOException instead runs UploadErrorNotifier on the IO dispatcher to post a failed
 * status. label is 0 at start and 1 after the notifier finishes.
 */
package app.upload2;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.io.IOException;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.api.ApiResult;
import app.storage.UiUtils;
import app.util3.Logger2;
import util.StringDecoder2;

public final class UploadFileByPathTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 fresh, 1 waiting on the error notifier; any other value throws.
     */
    public int label;
    public final File $file;
    public final MutableLiveData<UploadStatus> $statusLiveData;
    public final ApiResult<CheckUpload> $uploadResult;

    public UploadFileByPathTask(ApiResult<CheckUpload> uploadResult, File file, MutableLiveData<UploadStatus> statusLiveData, Continuation<? super UploadFileByPathTask> continuation) {
        super(2, (Continuation) continuation);
        this.$uploadResult = uploadResult;
        this.$file = file;
        this.$statusLiveData = statusLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadFileByPathTask(this.$uploadResult, this.$file, this.$statusLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadFileByPathTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CheckUpload data = this.$uploadResult.getData();
                // isFile is false for a missing path or a directory, which sends the task straight
                // to the failure path.
                File file = new File(this.$file.getAbsolutePath());
                boolean uploaded = false;
                if (file.isFile()) {
                    RequestBody uploadBody = new FileRequestBody(file);
                    // A null urlPut is replaced by a decoded fallback; a URL that OkHttp can't
                    // parse makes url() throw before any request is sent.
                    Request request = new Request.Builder().url(data.getUrlPut() == null ? StringDecoder2.decode("") : data.getUrlPut()).put(uploadBody).build();
                    OkHttpClient client = UiUtils.createHttpClient();
                    // execute blocks the calling thread until the response arrives;
                    // try-with-resources closes the response on every exit.
                    try (Response response = client.newCall(request).execute()) {
                        // Example: a 201 or 204 response leaves uploaded false, because only 200
                        // is accepted.
                        if (response.code() == 200) {
                            uploaded = true;
                        }
                    } catch (IOException ignored) {
                    }
                    // Reached with uploaded false when the call threw IOException, which is
                    // swallowed; that case takes the failure path below.
                    if (uploaded) {
                        Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udclupcadeose "));
                        // The success path returns directly without suspending, so label stays 0.
                        MediaUploader.notifyUploadSuccess(this.$uploadResult, this.$file.getPath(), this.$statusLiveData);
                        return Unit.INSTANCE;
                    }
                }
                CoroutineContext io = Dispatchers.getIO();
                Function2 uploadErrorNotifier = new UploadErrorNotifier(this.$statusLiveData, null);
                // Set before withContext so that a suspended call resumes in case 1.
                this.label = 1;
                if (BuildersKt.withContext(io, uploadErrorNotifier, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // The notifier's result is not used; only a failure is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
