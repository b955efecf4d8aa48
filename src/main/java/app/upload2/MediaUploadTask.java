package app.upload2;

import android.content.Context;
import android.net.Uri;

import app.api.ApiResult;
import app.core.App;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Coroutine body that PUTs the document's content to the upload URL from the check response. HTTP
 * 200 notifies success and returns. Any other result posts a failure status on the main
 * dispatcher.
 */
public final class MediaUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final Context context;
    public final ApiResult<CheckUpload> response;
    public final androidx.documentfile.provider.DocumentFile source;
    public final androidx.lifecycle.MutableLiveData<UploadStatus> status;

    public MediaUploadTask(Context contextValue, ApiResult<CheckUpload> responseValue, androidx.documentfile.provider.DocumentFile sourceValue, androidx.lifecycle.MutableLiveData<UploadStatus> statusValue, kotlin.coroutines.Continuation<? super MediaUploadTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.context = contextValue;
        this.response = responseValue;
        this.source = sourceValue;
        this.status = statusValue;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaUploadTask(this.context, this.response, this.source, this.status, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaUploadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.lifecycle.MutableLiveData<UploadStatus> yJVar = this.status;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 performs the upload. Label 1 resumes after the failure notifier has run on the
        // main dispatcher.
        if (i != 0) {
            if (i == 1) {
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            ApiResult<CheckUpload> apiResult = this.response;
            CheckUpload data = apiResult.getData();
            androidx.documentfile.provider.DocumentFile documentFile = this.source;
            Uri uri = documentFile.getUri();
            Logger2 logger = Logger2.INSTANCE;
            Logger2.i(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("fdfinre=iIeteli") + uri);
            upload:
            {
                Throwable th;
                failed:
                {
                    InputStream inputStream;
                    try {
                        Context appInstance = App.instance;
                        // A null App.instance throws here and is handled as a failure below.
                        inputStream = (appInstance == null ? null : appInstance).getContentResolver().openInputStream(uri);
                        // A null stream is treated as a failed upload, with no exception logged.
                        if (inputStream == null) {
                            break upload;
                        }
                    } catch (Exception e) {
                        th = e;
                        break failed;
                    }
                    boolean zBooleanValue;
                    try {
                        try {
                            kotlin.Pair fileInfo = amKFileInfo(uri);
                            String fileName = (String) fileInfo.getFirst();
                            String mimeType = (String) fileInfo.getSecond();
                            StreamRequestBody body = new StreamRequestBody(inputStream, mimeType);
                            Request.Builder builder = new Request.Builder();
                            String urlPut = data.getUrlPut();
                            Request request = builder.url(urlPut == null ? AppUtils.unscramble("") : urlPut).put(body).build();
                            // Only status code 200 counts as success, so any other code, including
                            // other 2xx codes, is a failure.
                            try (Response response = UiUtils.createHttpClient().newCall(request).execute()) {
                                zBooleanValue = response.code() == 200;
                            }
                        } catch (Exception | Error failure) {
                            // Close the stream, passing on the failure, then rethrow it.
                            kotlin.io.CloseableKt.closeFinally(inputStream, failure);
                            throw failure;
                        }
                        // On the normal path the stream is closed with no failure once the request
                        // has completed.
                        kotlin.io.CloseableKt.closeFinally(inputStream, null);
                        // A non-200 response skips the success path and goes to the failure
                        // notification without logging an exception.
                        if (!zBooleanValue) {
                            break upload;
                        }
                    } catch (Exception e) {
                        th = e;
                        break failed;
                    }
                    logger.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("udclupcadeose "));
                    String name = documentFile.getName();
                    // Returning here means the failure notifier below runs only when the upload
                    // did not succeed.
                    MediaUploader.notifyUploadSuccess(apiResult, name == null ? AppUtils.unscramble("") : name, yJVar);
                    return kotlin.Unit.INSTANCE;
                }
                // Exceptions are logged here and then reach the same failure notification as a
                // non-200 response.
                Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("Fdudm:epfrlloa    iro itaUo") + th.getMessage());
                th.printStackTrace();
            }
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            UploadStatusNotifier notifier = new UploadStatusNotifier(yJVar, null);
            // The label is set before the dispatcher switch so a suspended switch resumes into
            // label 1 and finishes.
            this.label = 1;
            // The failure status is posted from the main dispatcher.
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, notifier, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    private static kotlin.Pair amKFileInfo(Uri uri) {
        return MediaUploader.queryFileInfo(uri);
    }
}
