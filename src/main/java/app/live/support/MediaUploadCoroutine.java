/*
 * Chooses a local path for a selected media item, asks the remote upload-check service whether and
 * where it may be uploaded, and routes the outcome. A successful check starts FileUploadCoroutine
 * on Dispatchers.getIO(). An unsuccessful check goes to UploadServerErrorCoroutine on the main
 * dispatcher. Any exception from choosing the path, calling the service, reading the result or a
 * later hand-off goes to UploadExceptionCoroutine on main. mediaPath carries the chosen path
 * across the checkUpload suspension. label holds the resume point: 1 after checkUpload, 2 or 3
 * after the upload or server-error hand-off, and 4 after the exception hand-off.
 */
package app.live.support;

import android.os.Build;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.ApiResult;
import app.network3.RemoteServiceFactory;
import app.live.api.UploadCheckService;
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

/**
 * 上传图片
 */
public final class MediaUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocalMedia media;
    public final String key;
    /**
     * Holds the chosen path only while checkUpload is suspended, because the local variable does
     * not survive the resume; it is cleared before each later hand-off.
     */
    public String mediaPath;

    public int label;

    public MediaUploadCoroutine(final LocalMedia _media, final String _key,
                                final Continuation<? super MediaUploadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.media = _media;
        this.key = _key;
    }

    @Override
    public Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaUploadCoroutine(this.media, this.key, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return ((MediaUploadCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object invokeSuspend) {
        final Object proxy = CoroutineSingletons.COROUTINE_SUSPENDED;
        // check starts as the resumed value, so at label 1 it already holds the checkUpload result
        // when control falls through to the handling below.
        Object check = invokeSuspend;
        String path = null;
        Exception error = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(invokeSuspend);
                try {
                    // Path priority: cut path first, then compressed path, then on Android Q and
                    // above the Q path with the real path as fallback, and otherwise the plain
                    // path. For example, an item that is both cut and compressed uploads its cut
                    // path.
                    if (this.media.isCut()) path = this.media.getCutPath();
                    else if (this.media.isCompressed()) path = this.media.getCompressPath();
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = this.media.getAndroidQToPath();
                        if (path == null) path = this.media.getRealPath();
                    } else {
                        path = this.media.getPath();
                    }
                    // If no path was found, new File throws a NullPointerException, which the
                    // catch below routes to the exception hand-off.
                    final File file = new File(path);
                    // The remote path takes its extension from the local file name; see
                    // UploadPathBuilder.
                    final String uploadPath = UploadPathBuilder.buildUploadPath(file);
                    final UploadCheckService mMediaService = RemoteServiceFactory.getService(UploadCheckService.class, true, true);
                    // Stored before suspending so that case 1 can restore it.
                    this.mediaPath = path;
                    this.label = 1;
                    check = mMediaService.checkUpload(uploadPath, this.key, this);
                    // If checkUpload returns a value without suspending, break falls through to
                    // the result handling with check already set.
                    if (check == proxy) {
                        return proxy;
                    }
                } catch (Exception ex) {
                    error = ex;
                }
                break;
            case 1:
                // On resume, the path is restored and a failed checkUpload result is turned into
                // error instead of being thrown.
                path = this.mediaPath;
                try {
                    ResultKt.throwOnFailure(invokeSuspend);
                } catch (Exception ex) {
                    error = ex;
                }
                break;
            case 2:
            // After the upload or server-error hand-off, a normal finish returns Unit. A failure
            // is caught and reported through the exception hand-off at label 4.
            case 3:
                try {
                    ResultKt.throwOnFailure(invokeSuspend);
                    return Unit.INSTANCE;
                } catch (Exception ex) {
                    error = ex;
                }
                break;
            case 4:
                // A failure of the exception hand-off itself is rethrown, not reported again, so
                // error reporting never loops.
                ResultKt.throwOnFailure(invokeSuspend);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (error == null) {
            try {
                // A value that is not an ApiResult throws ClassCastException here and is reported
                // through the exception hand-off.
                final ApiResult<CheckUpload> checkResult = (ApiResult<CheckUpload>) check;
                Logger2.log(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("ae sitlpru ") + checkResult);
                if (true == checkResult.isSuccess()) {
                    // path is already held locally and passed to FileUploadCoroutine, so the field
                    // is cleared before suspending.
                    this.mediaPath = null;
                    this.label = 2;
                    final Object uploadResult = BuildersKt.withContext(Dispatchers.getIO(),
                            new FileUploadCoroutine(checkResult, path, this.key, null), this);
                    if (uploadResult == proxy) {
                        return proxy;
                    }
                    return Unit.INSTANCE;
                }
                final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                this.mediaPath = null;
                this.label = 3;
                final Object serverErrorResult = BuildersKt.withContext(mainDispatcher,
                        new UploadServerErrorCoroutine(this.key, checkResult, null), this);
                if (serverErrorResult == proxy) {
                    return proxy;
                }
                return Unit.INSTANCE;
            } catch (Exception ex) {
                error = ex;
            }
        }
        // error is always non-null here, because every path with a null error returns inside the
        // try above. UploadExceptionCoroutine calls getMessage() on it.
        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        this.mediaPath = null;
        this.label = 4;
        final Object exceptionResult = BuildersKt.withContext(mainDispatcher,
                new UploadExceptionCoroutine(this.key, error, null), this);
        if (exceptionResult == proxy) {
            return proxy;
        }
        return Unit.INSTANCE;
    }
}
