/*
 * Bridge command that downloads an image from a URL argument and saves it to the device gallery,
 * suspending the caller until a JsResponseBody is ready. execute validates the argument and
 * enqueues an OkHttp request. Its DownloadCallback writes the body to the cache, and
 * DownloadSaveContinuation then calls saveFileToGallery. That method inserts the image through
 * ImageStore and waits for SaveAndScanContinuation and its media scan. The context given at
 * construction reaches those classes through getContext.
 */
package app.jsbridge.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.normetra.lib.js_bridge.model.JsResponseBody;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import errors.ParamErrors;

import kotlin.Result;
import kotlin.Unit;

import script.JsCommand;

import java.io.File;
import java.net.URL;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SaveImageCommand implements JsCommand
{
    public static final String NAME = "saveImage";
    public static final String TAG = "CommandSaveImage";
    public static final Companion Companion = new Companion();
    private final Context context;
    /**
     * One client per command instance, built with default settings and reused for every request.
     */
    private final OkHttpClient okHttpClient;

    public SaveImageCommand(final Context context) {
        super();
        this.context = context;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        this.okHttpClient = builder.build();
    }

    // Copies the file into the gallery and suspends until the media scan finishes.
    public static final Object saveFileToGallery(final SaveImageCommand command, final File file, final Continuation completion) {
        final ContentResolver contentResolver = command.context.getContentResolver();
        // The image is inserted synchronously, before any suspension. A null URI here makes the
        // launched body answer false.
        final Uri uri = ImageStore.saveImageFile(command.context, file.getName(), file);
        // Wraps the caller's completion, so it can be resumed from the scan listener's thread
        // through the intercepted dispatcher.
        final CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAndScanContinuation(uri, contentResolver, command, file, continuation, null));
        // getResult gives the suspension marker while the scan is pending, or the Boolean if it
        // was already delivered.
        return continuation.getResult();
    }

    public static final Context getContext(final SaveImageCommand command) {
        // Static accessor that the callback and coroutine classes use to reach the private
        // context.
        return command.context;
    }

    @Override
    public final String name() {
        return AppUtils.unscramble("smvegaIae");
    }

    @Override
    public final Object execute(final Map<String, ? extends Object> map, final Continuation<? super JsResponseBody> completion) {
        AppLogger.shared.d("508b525", "05674189d2" + map);
        final CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        Object outcome;
        try {
            Object value;
            // A null map, a missing value or a non-String value is treated as an absent URL.
            if (map != null) {
                value = map.get(AppUtils.unscramble("ulr"));
            }
            else {
                value = null;
            }
            String url;
            if (value instanceof String) {
                url = (String) value;
            }
            else {
                url = null;
            }
            if (url == null) {
                url = AppUtils.unscramble("");
            }
            // An empty URL fails with code 20001 before any network work.
            if (url.length() == 0) {
                continuation.resumeWith(ResponseUtil.create(null, 20001, ParamErrors.missing(AppUtils.unscramble("ulr"))));
            }
            else {
                // new URL throws for unparseable text, and OkHttp's request builder throws for
                // URLs it rejects; both end in the catch below.
                final URL parsedUrl = new URL(url);
                final Request request = new Request.Builder().url(url).build();
                // enqueue returns at once, and DownloadCallback resumes the continuation later on
                // an OkHttp thread.
                this.okHttpClient.newCall(request).enqueue(new DownloadCallback(continuation, this, parsedUrl));
            }
            outcome = Unit.INSTANCE;
        }
        catch (Throwable e) {
            outcome = new Result.Failure(e);
        }
        final Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            // Any error becomes a 20002 reply carrying the exception message.
            continuation.resumeWith(ResponseUtil.create(null, 20002, error.getMessage()));
        }
        // Returns the body directly if it was already resumed above; otherwise returns the
        // suspension marker.
        return continuation.getResult();
    }

    public static final class Companion
    {
    }
}
