/*
 * Handles the OkHttp download for an image-save request. A transport failure, an unsuccessful
 * status or a missing body resumes the waiting bridge continuation with code 20002. A successful
 * body is streamed into the app cache directory and handed to DownloadSaveContinuation on the IO
 * dispatcher, which resumes the same continuation once the gallery save ends.
 * SaveImageCommand.execute fixes the continuation, command and URL at construction.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.json4.ResponseUtil;
import app.picture.PictureUtilsKt;
import app.util3.AppUtils;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback
{
    /**
     * The continuation that SaveImageCommand.execute suspends on; it is resumed when the outcome
     * is known.
     */
    public final CancellableContinuation<JsResponseBody> continuation;
    public final SaveImageCommand command;
    public final URL url;

    public DownloadCallback(final CancellableContinuationImpl continuation, final SaveImageCommand command, final URL url) {
        this.continuation = continuation;
        this.command = command;
        this.url = url;
    }

    @Override
    public final void onFailure(final Call call, final IOException e) {
        // Transport failures, and write errors that onResponse routes here, report code 20002 with
        // the exception message, which may be null.
        final JsResponseBody body = ResponseUtil.create(null, 20002, e.getMessage());
        this.continuation.resumeWith(body);
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        final boolean successful = response.isSuccessful();
        final CancellableContinuation<JsResponseBody> continuation = this.continuation;
        if (successful) {
            final SaveImageCommand command = this.command;
            // The cache file is named after the last segment of the URL path: a path of
            // /a/b/pic.png gives pic.png in the cache directory. Any file already there under that
            // name is overwritten.
            final File file = new File(SaveImageCommand.getContext(command).getCacheDir() + "/" + new File(this.url.getPath()).getName());
            final ResponseBody body = response.body();
            if (body != null) {
                try {
                final FileOutputStream outputStream = new FileOutputStream(file);
                Throwable error = null;
                try {
                    PictureUtilsKt.copyStream(body.byteStream(), outputStream);
                }
                catch (Throwable t) {
                    error = t;
                    throw t;
                }
                finally {
                    // closeFinally closes the stream whether or not the copy threw. If the copy
                    // already failed, a close failure is attached to that error as suppressed.
                    CloseableKt.closeFinally(outputStream, error);
                }
                }
                catch (IOException e) {
                    // Only IOException is routed to onFailure. The request then ends with a 20002
                    // reply, and no gallery save starts.
                    onFailure(call, e);
                    return;
                }
                // Runs the gallery save in a new IO scope, off the OkHttp callback thread. That
                // coroutine, not this callback, resumes the continuation.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadSaveContinuation(continuation, command, file, null));
            }
            else {
                continuation.resumeWith(ResponseUtil.create(null, 20002, AppUtils.unscramble("Fddomatnii d.oa  oealgewl")));
            }
        }
        else {
            // A non-successful status gets the same error reply as a missing body. The response is
            // closed here because its body is never read.
            continuation.resumeWith(ResponseUtil.create(null, 20002, AppUtils.unscramble("Fddomatnii d.oa  oealgewl")));
            response.close();
        }
    }
}
