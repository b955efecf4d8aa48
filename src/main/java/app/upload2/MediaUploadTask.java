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

/**
 * Coroutine body that PUTs the document's content to the upload URL from the check response. HTTP
 * 200 notifies success and returns. Any other result posts a failure status on the main
 * dispatcher.
 */
public final class MediaUploadTask extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final Context context;
    public final ApiResult<CheckUpload> response;
    public final bSF.aB source;
    public final androidx.lifecycle.MutableLiveData<UploadStatus> status;

    public MediaUploadTask(Context contextValue, ApiResult<CheckUpload> responseValue, bSF.aB sourceValue, androidx.lifecycle.MutableLiveData<UploadStatus> statusValue, rEv.aZ_2<? super MediaUploadTask> completion) {
        super(2, (rEv.aZ_2) completion);
        this.context = contextValue;
        this.response = responseValue;
        this.source = sourceValue;
        this.status = statusValue;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MediaUploadTask(this.context, this.response, this.source, this.status, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaUploadTask) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.lifecycle.MutableLiveData<UploadStatus> yJVar = this.status;
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 performs the upload. Label 1 resumes after the failure notifier has run on the
        // main dispatcher.
        if (i != 0) {
            if (i == 1) {
                rCY.jp.y(result);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            rCY.jp.y(result);
            ApiResult<CheckUpload> apiResult = this.response;
            CheckUpload data = apiResult.getData();
            bSF.aB documentFile = this.source;
            Uri uri = documentFile.eN();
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
                            rCY.g5 fileInfo = amKFileInfo(uri);
                            String fileName = (String) fileInfo.y();
                            String mimeType = (String) fileInfo.ab();
                            StreamRequestBody body = new StreamRequestBody(inputStream, mimeType);
                            Request.Builder builder = new Request.Builder();
                            String urlPut = data.getUrlPut();
                            Request request = builder.url(urlPut == null ? AppUtils.unscramble("") : urlPut).put(body).build();
                            // Only status code 200 counts as success, so any other code, including
                            // other 2xx codes, is a failure.
                            zBooleanValue = UiUtils.createHttpClient().newCall(request).execute().code() == 200;
                        } catch (Exception | Error failure) {
                            // Close the stream, passing on the failure, then rethrow it.
                            YI.de.eI(inputStream, failure);
                            throw failure;
                        }
                        // On the normal path the stream is closed with no failure once the request
                        // has completed.
                        YI.de.eI(inputStream, null);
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
                    String name = documentFile.gK();
                    // Returning here means the failure notifier below runs only when the upload
                    // did not succeed.
                    MediaUploader.notifyUploadSuccess(apiResult, name == null ? AppUtils.unscramble("") : name, yJVar);
                    return rCY.qI.y;
                }
                // Exceptions are logged here and then reach the same failure notification as a
                // non-200 response.
                Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("Fdudm:epfrlloa    iro itaUo") + th.getMessage());
                th.printStackTrace();
            }
            rY1.fg defaultDispatcher = rYo.O5_2.y;
            rYo.asE mainDispatcher = r1C.qI.y;
            UploadStatusNotifier notifier = new UploadStatusNotifier(yJVar, null);
            // The label is set before the dispatcher switch so a suspended switch resumes into
            // label 1 and finishes.
            this.label = 1;
            // The failure status is posted from the main dispatcher.
            if (rYo.dR_2.eI(mainDispatcher, notifier, this) == suspended) {
                return suspended;
            }
        }
        return rCY.qI.y;
    }

    private static rCY.g5 amKFileInfo(Uri uri) {
        return MediaUploader.queryFileInfo(uri);
    }
}
