package unnamed;

import util.AppUtils;

/**
 * Download listener whose callbacks only decode status messages
 */
public final class LoggingDownloadListener implements FileDownloader.DownloadListener {

    @Override
    public final void onProgress() {
        // no-op
    }

    @Override
    public final void onFailure() {
        // The decoded message is discarded, so nothing is logged or reported.
        AppUtils.unscramble("doa nf:aeld wodl i");
    }

    @Override
    public final void onSuccess() {
        // As in onFailure, the decoded text is not used.
        AppUtils.unscramble("dousacnclss ewdo");
    }
}
