package app.bridge6;

import app.callback6.ErrorCode;
import app.callback6.FloatProgressCallback;
import app.game.loader.LogFacade;
import app.offline.support.OfflineResourceUtils;
import app.util3.AppUtils;

import java.util.List;
import java.util.Map;

import rFU.BB_2;

/**
 * Starts a resource download, reporting progress and resuming with the result.
 */
public final class FileDownloadHandler implements BridgeCommand {
    public final String tag;
    public final boolean resumable;
    public final rQa.pw_2<Float, String, rCY.qI> progressCallback;
    public String path;

    public FileDownloadHandler(String path, rQa.pw_2 progressCallback, boolean resumable) {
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
    public Object handle(Map<?, ?> request, rEv.aZ_2<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.debug(tag, Tf.aB.bD("bf987", request));
        Object resource = request != null ? request.get(AppUtils.unscramble("suIdb")) : null;
        String suId;
        if (resource instanceof String) {
            suId = (String) resource;
        } else {
            suId = null;
        }

        // A missing or non-String id becomes the unscrambled empty value; only an id with at least
        // one character starts a download.
        String resourceId = suId == null ? AppUtils.unscramble("") : suId;

        if (resourceId.length() > 0) {
            // The result comes back through the callback, so the call waits here until onResult
            // resumes it.
            final rYo.kg_2<Map<String, Object>> cancellable =
                    new rYo.kg_2<>(1, aUf.fy.eI(continuation));
            cancellable.pw();

            // The part before the first '#' replaces the stored path.
            List<String> firstPart = rVa.n7_2.anJ(
                    resourceId, new String[]{AppUtils.unscramble("#")}, 0, 6
            );
            if (!firstPart.isEmpty()) {
                // This overwrites the field for this and later calls, while the full id, including
                // anything after '#', is still passed to the download.
                this.path = firstPart.get(0);
            }

            String path = this.path;
            String resourceId2 = resourceId;
            FloatProgressCallback callback = new FloatProgressCallback() {
                @Override
                public final void onProgress(float f) {
                    // Progress is tagged with the id as received, not with the split path.
                    progressCallback.invoke(f, resourceId2);
                }

                @Override
                public final void onResult(int i, String str, String str2) {
                    Map<String, Object> response = BB_2.QV(
                            new rCY.g5<>(AppUtils.unscramble("code"), i),
                            new rCY.g5<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                            new rCY.g5<>(AppUtils.unscramble("mgs"), str),
                            new rCY.g5<>(AppUtils.unscramble("gdaeIm"), str2),
                            new rCY.g5<>(AppUtils.unscramble("data"), rFU.vv_2.INSTANCE)
                    );
                    // Each result resumes the waiting call, with the download's code and message
                    // passed through unchanged.
                    cancellable.resumeWith(response);
                }
            };
            OfflineResourceUtils.downloadResource(resumable, path, resourceId, true, callback);
            return cancellable.getResult();
        }

        // An empty id is answered at once with the INVALID code, and no download starts.
        return BB_2.QV(
                new rCY.g5<>(AppUtils.unscramble("code"), ErrorCode.INVALID.getCode()),
                new rCY.g5<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new rCY.g5<>(AppUtils.unscramble("mgs"), AppUtils.unscramble("s mb uedytIspi")),
                new rCY.g5<>(AppUtils.unscramble("gdaeIm"), resourceId),
                new rCY.g5<>(AppUtils.unscramble("data"), rFU.vv_2.INSTANCE)
        );
    }
}
