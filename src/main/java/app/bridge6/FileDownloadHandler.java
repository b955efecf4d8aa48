/*
 * Serves a bridge command that starts an offline resource download and suspends until the download
 * reports a result. handle reads a string id from the request and stores the part before the first
 * '#' as the path. It passes both values and a callback to OfflineResourceUtils.downloadResource.
 * Progress values go to the constructor's progressCallback together with the id. onResult resumes
 * the cancellable continuation with a map holding the code, message and second string. If the id
 * check fails, handle returns an invalid-status map at once and starts no download.
 */
package app.bridge6;

import app.callback6.DownloadStatus;
import app.callback6.FloatProgressCallback;
import app.game.loader.LogFacade;
import app.offline.support.OfflineResourceUtils;
import app.util3.AppUtils;

import java.util.List;
import java.util.Map;


/**
 * Starts a resource download, reporting progress and resuming with the result.
 */
public final class FileDownloadHandler implements BridgeCommand {
    public final String tag;
    /**
     * Passed unchanged as the first argument of every downloadResource call.
     */
    public final boolean resumable;
    public final kotlin.jvm.functions.Function2<Float, String, kotlin.Unit> progressCallback;
    /**
     * Not final: each request that passes the id check overwrites it. The value therefore carries
     * over between calls and is shared by every request handled by this instance.
     */
    public String path;

    public FileDownloadHandler(String path, kotlin.jvm.functions.Function2 progressCallback, boolean resumable) {
        this.tag = FileDownloadHandler.class.getSimpleName();
        this.resumable = resumable;
        this.path = path;
        this.progressCallback = progressCallback;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("lukaaocSegdPab");
    }

    @Override
    public Object handle(Map<?, ?> request, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", request));
        // A null request, or a value that is not a String, leaves suId null, and the unscrambled
        // fallback below is used as the id.
        Object resource = request != null ? request.get(AppUtils.unscramble("suIdb")) : null;
        String suId;
        if (resource instanceof String) {
            suId = (String) resource;
        } else {
            suId = null;
        }

        String resourceId = suId == null ? AppUtils.unscramble("") : suId;

        if (resourceId.length() > 0) {
            // Wraps the caller's intercepted continuation, so the callback can resume the
            // suspended caller from whatever thread reports the result.
            final kotlinx.coroutines.CancellableContinuationImpl<Map<String, Object>> cancellable =
                    new kotlinx.coroutines.CancellableContinuationImpl<Map<String, Object>>((kotlin.coroutines.Continuation) kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();

            // The part before the first '#' replaces the stored path.
            List<String> firstPart = kotlin.text.StringsKt.split(
                    resourceId, new String[]{AppUtils.unscramble("#")}, false, 0
            );
            if (!firstPart.isEmpty()) {
                // Example: for the id "a#b" the stored path becomes "a", while the full "a#b" is
                // still passed as the resource id and echoed in progress.
                this.path = firstPart.get(0);
            }

            String path = this.path;
            // Copied into an effectively final local so the anonymous callback can capture it.
            String resourceId2 = resourceId;
            FloatProgressCallback callback = new FloatProgressCallback() {
                @Override
                public final void onProgress(float f) {
                    progressCallback.invoke(f, resourceId2);
                }

                @Override
                public final void onResult(int i, String str, String str2) {
                    Map<String, Object> response = kotlin.collections.MapsKt.mapOf(
                            new kotlin.Pair<>(AppUtils.unscramble("code"), i),
                            new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                            new kotlin.Pair<>(AppUtils.unscramble("mgs"), str),
                            new kotlin.Pair<>(AppUtils.unscramble("gdaeIm"), str2),
                            new kotlin.Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())
                    );
                    cancellable.resumeWith(response);
                }
            };
            OfflineResourceUtils.downloadResource(resumable, path, resourceId, true, callback);
            // Returns the suspension marker if onResult has not run yet, which tells the caller to
            // suspend. If downloadResource already called onResult synchronously, it returns the
            // response map directly.
            return cancellable.getResult();
        }

        // The invalid response echoes the id it rejected.
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(AppUtils.unscramble("code"), DownloadStatus.INVALID.code()),
                new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new kotlin.Pair<>(AppUtils.unscramble("mgs"), AppUtils.unscramble("s mb uedytIspi")),
                new kotlin.Pair<>(AppUtils.unscramble("gdaeIm"), resourceId),
                new kotlin.Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())
        );
    }
}
