/*
 * Uploads the file at filePath with a blocking HTTP PUT to the urlPut of the CheckUpload inside
 * uploadResult, accepting only a 200 response as success. On success it logs, reports an analytics
 * event with the file type and size, then calls MediaUploader.notifyUploadSuccess and returns
 * without suspending. A path that is not a regular file, a non-200 code, or an IOException runs
 * UploadErrorReporter on the IO dispatcher, which posts the failed status and reports its own
 * event. The flow follows UploadFileByPathTask, with analytics added on both outcomes. label is 0
 * at start and 1 after the reporter finishes.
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

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import app.camera.dispatch.ListHasher;
import app.log.Reporter;
import app.storage.UiUtils;
import app.util3.Logger2;
import util.StringDecoder2;

public final class UploadFileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 fresh, 1 waiting on the error reporter; any other value throws.
     */
    public int label;
    public final String $filePath;
    public final String $fileType;
    /**
     * Forwarded unchanged to both the success event and the failure reporter.
     */
    public final long $fileSize;
    public final MutableLiveData<UploadStatus> $statusLiveData;
    public final ApiResult<CheckUpload> $uploadResult;

    public UploadFileTask(ApiResult<CheckUpload> uploadResult, String filePath, String fileType, long fileSize, MutableLiveData<UploadStatus> statusLiveData, Continuation<? super UploadFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$uploadResult = uploadResult;
        this.$filePath = filePath;
        this.$fileType = fileType;
        this.$fileSize = fileSize;
        this.$statusLiveData = statusLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadFileTask(this.$uploadResult, this.$filePath, this.$fileType, this.$fileSize, this.$statusLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadFileTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CheckUpload data = this.$uploadResult.getData();
                // The path is used as given; isFile is false for a missing path or a directory,
                // which leads to the failure path.
                File file = new File(this.$filePath);
                boolean uploaded = false;
                if (file.isFile()) {
                    RequestBody fileRequestBody = new FileRequestBody(file);
                    // A null urlPut falls back to a decoded string; an unparsable URL throws from
                    // url() before any request goes out.
                    Request request = new Request.Builder().url(data.getUrlPut() == null ? StringDecoder2.decode("") : data.getUrlPut()).put(fileRequestBody).build();
                    OkHttpClient client = UiUtils.createHttpClient();
                    // execute blocks the calling thread; the response is closed on every exit by
                    // try-with-resources.
                    try (Response response = client.newCall(request).execute()) {
                        // Example: status 204 leaves uploaded false and sends the task to the
                        // reporter, since only 200 is accepted.
                        if (response.code() == 200) {
                            uploaded = true;
                        }
                    } catch (IOException ignored) {
                    }
                    // An IOException from the call is swallowed and leaves uploaded false, so it
                    // also takes the failure path.
                    if (uploaded) {
                        Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udclupcadeose "));
                        EventBuilder eventBuilder = new EventBuilder(StringDecoder2.decode("iudlroaeslln__oeap_gyfr"));
                        // Uses the same ListHasher.appendValues call as the failure reporter but
                        // with "1" in place of "0", so the two outcomes produce different keys.
                        eventBuilder.putParam(ListHasher.appendValues("1", eventBuilder, StringDecoder2.decode("ssttua"), "type"), this.$fileType);
                        // Here the size is sent as its decimal string, e.g. 1048576 becomes
                        // "1048576".
                        eventBuilder.putParam(StringDecoder2.decode("size"), String.valueOf(this.$fileSize));
                        Reporter.Defaults.flush(eventBuilder, false, 3);
                        // Success ends here without suspending, so label stays 0.
                        MediaUploader.notifyUploadSuccess(this.$uploadResult, this.$filePath, this.$statusLiveData);
                        return Unit.INSTANCE;
                    }
                }
                CoroutineContext io = Dispatchers.getIO();
                Function2 uploadErrorReporter = new UploadErrorReporter(this.$statusLiveData, this.$fileType, this.$fileSize, null);
                // Set before withContext so that a suspended call resumes in case 1.
                this.label = 1;
                if (BuildersKt.withContext(io, uploadErrorReporter, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // The reporter's result is not used; only a failure is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
