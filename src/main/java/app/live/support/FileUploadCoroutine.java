/*
 * Uploads a local file with an HTTP PUT to the address in a check result, then reports the outcome
 * on the main dispatcher. The file is streamed through FileRequestBody, and only a 200 response
 * counts as success. A path that is not a regular file, any other status code, or an IOException
 * counts as failure. Success hands checkResult, filePath and key to UploadSuccessCoroutine, and
 * failure hands key to UploadFailureCoroutine, each through withContext on Dispatchers.getMain().
 * label records which of the two hand-offs the coroutine is suspended in.
 */
package app.live.support;

import com.normetra.app.live.lib_commons.model.CheckUpload;

import app.api.ApiResult;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传图片
 */
public final class FileUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String key;
    public final ApiResult<CheckUpload> checkResult;
    public final String filePath;

    /**
     * Resume point: 0 for a fresh start, 1 while waiting on the success hand-off, 2 while waiting
     * on the failure hand-off; any other value throws.
     */
    public int label;

    public FileUploadCoroutine(final ApiResult<CheckUpload> _result, final String _filePath, final String _key,
                               final Continuation<? super FileUploadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.checkResult = _result;
        this.filePath = _filePath;
        this.key = _key;
    }

    @Override
    public Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Builds a new instance with the same three inputs bound to the new continuation, so every
        // invocation starts again at label 0.
        return (Continuation<Unit>) (Continuation) new FileUploadCoroutine(this.checkResult, this.filePath, this.key, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((FileUploadCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object invokeSuspend) {
        final Object proxy = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On resume at label 1 or 2, the only work left is to rethrow a failure from the awaited
        // hand-off and finish with Unit.
        switch (this.label) {
            case 1: {
                ResultKt.throwOnFailure(invokeSuspend);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(invokeSuspend);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(invokeSuspend);
                boolean upload = false;
                // MediaUploadCoroutine starts this coroutine only after checkResult.isSuccess() is
                // true, and reads the upload address from this data.
                final CheckUpload data = this.checkResult.getData();
                final File file = new File(this.filePath);
                final boolean isFile = file.isFile();
                // A missing path or a directory skips the request and leaves upload false, so the
                // failure hand-off runs.
                if (isFile) {
                    final FileRequestBody body = new FileRequestBody(file);
                    final Request send = new Request.Builder()
                            .url(data.getUrlPut() != null ? data.getUrlPut() : AppUtils.unscramble(""))
                            .put(body)
                            .build();

                    // execute() blocks the calling thread; MediaUploadCoroutine runs this
                    // coroutine on Dispatchers.getIO(). A status such as 201 or 204 is also
                    // treated as failure.
                    final OkHttpClient client = UiUtils.createHttpClient();
                    try (Response response = client.newCall(send).execute()) {
                        upload = response.code() == 200;
                    } catch (IOException ex) {
                        upload = false;
                    }
                }
                if (upload) {
                    Logger2.log(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("udclupcadeose "));
                    final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    // The label is set before withContext so that a suspended call resumes at case
                    // 1. The caller receives COROUTINE_SUSPENDED or, if there was no suspension,
                    // Unit.
                    this.label = 1;
                    return BuildersKt.withContext(mainDispatcher,
                            new UploadSuccessCoroutine(checkResult, filePath, key, null), this) == proxy ? proxy : Unit.INSTANCE;
                }
                final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // Same pattern for the failure hand-off, which resumes at case 2.
                this.label = 2;
                if (BuildersKt.withContext(mainDispatcher,
                        new UploadFailureCoroutine(this.key, null), this) == proxy) {
                    return proxy;
                }
                break;
            }
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
