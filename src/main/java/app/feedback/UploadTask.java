package app.feedback;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The body of FeedbackUploader.uploadFile, run on the IO dispatcher: PUTs the file to remoteDir, the
 * upload address that uploadFeedback got for it, and gives whether the server took it (status 200, as
 * the media uploads count it). A missing file or a failed request gives false.
 */
public final class UploadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final File file;
    public final String tag;
    public final String note;
    public final String extra;
    public final String fileName;
    public final String remoteDir;
    public final FeedbackUploader uploader;

    public UploadTask(File file, String tag, String note, String extra, String fileName, String remoteDir, FeedbackUploader uploader, Continuation<? super UploadTask> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.tag = tag;
        this.note = note;
        this.extra = extra;
        this.fileName = fileName;
        this.remoteDir = remoteDir;
        this.uploader = uploader;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadTask(file, tag, note, extra, fileName, remoteDir, uploader, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return ((UploadTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean uploaded = false;
        if (file != null && file.isFile() && remoteDir != null && !remoteDir.isEmpty()) {
            Request request = new Request.Builder().url(remoteDir).put(RequestBody.create(file, null)).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                uploaded = response.code() == 200;
            } catch (IOException | IllegalArgumentException e) {
                Logger.instance.w(FeedbackUploader.basePrefix, "upload " + fileName + " (" + tag + ", " + note + ", " + extra + ") failed: " + e.getMessage());
            }
        }
        return Boolean.valueOf(uploaded);
    }
}
