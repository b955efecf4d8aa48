/*
 * Handles the OkHttp response for a file download started by SaveFileHandler. A successful
 * response body is streamed into the app cache directory, and
 * SaveFileHandler$DownloadCallback$SaveTask is then launched on the IO dispatcher to save it and
 * answer the bridge call. A network failure, a non-success status, a missing body or a write error
 * instead resumes the held continuation directly with code 20002.
 */
package bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import strings.Decoder;

/**
 * Writes the downloaded body into the cache directory and starts the save task, or answers with an error.
 */
public final class SaveFileHandler$DownloadCallback implements Callback {
    /**
     * The suspended bridge call; each path through this callback either resumes it or hands it to
     * the save task.
     */
    public final kotlinx.coroutines.CancellableContinuation<Map<?, ?>> continuation;
    public final SaveFileHandler handler;
    /**
     * Only its path is used, to name the cached file.
     */
    public final URL url;

    public SaveFileHandler$DownloadCallback(kotlinx.coroutines.CancellableContinuationImpl cancellable, SaveFileHandler handler, URL url) {
        continuation = cancellable;
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The exception message, possibly null, becomes the reply message.
        Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(Decoder.decode("code"), 20002),
                new kotlin.Pair<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                new kotlin.Pair<>(Decoder.decode("mgs"), e.getMessage()),
                new kotlin.Pair<>(Decoder.decode("data"), kotlin.collections.MapsKt.emptyMap()));
        continuation.resumeWith(map);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        boolean successful = response.isSuccessful();
        // Failure code shared by the error replies below.
        Integer integer = 20002;
        kotlinx.coroutines.CancellableContinuation pending = continuation;
        if (successful) {
            SaveFileHandler saveHandler;
            // The name is the last segment of the URL path, so a path of /img/cat.png writes
            // cat.png into the cache directory. URLs that end in the same name write to the same
            // file.
            File file = new File((saveHandler = handler).context.getCacheDir() + "/" + new File(url.getPath()).getName());
            ResponseBody body = response.body();
            if (body != null) {
                try {
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    // Copies with Kotlin's default buffer size. closeFinally closes the stream
                    // whether or not the copy throws, and keeps the copy's exception if closing
                    // also fails.
                    kotlin.io.ByteStreamsKt.copyTo(body.byteStream(), stream, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The save task takes over the continuation, and this callback returns without
                // resuming it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SaveFileHandler$DownloadCallback$SaveTask(pending, saveHandler, file, null));
            } else {
                // A success status with no body gets the same message as a failed status.
                pending.resumeWith(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(Decoder.decode("code"), integer),
                        new kotlin.Pair<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                        new kotlin.Pair<>(Decoder.decode("mgs"), Decoder.decode("Fddomatnii d.oa  oealgewl")),
                        new kotlin.Pair<>(Decoder.decode("data"), kotlin.collections.MapsKt.emptyMap())));
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        } else {
            pending.resumeWith(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(Decoder.decode("code"), integer),
                    new kotlin.Pair<>(Decoder.decode("ttmpmisae"), System.currentTimeMillis()),
                    new kotlin.Pair<>(Decoder.decode("mgs"), Decoder.decode("Fddomatnii d.oa  oealgewl")),
                    new kotlin.Pair<>(Decoder.decode("data"), kotlin.collections.MapsKt.emptyMap())));
            // The response is closed after the reply is sent.
            response.close();
        }
    }
}
