package unnamed;

/**
 * No-op implementation of DownloadListener interface
 */
public final class SilentDownloadListener implements FileDownloader.DownloadListener {

    /**
     * Every callback is ignored, so the caller gets no signal of failure.
     */
    @Override
    public final void onProgress() {
        // no-op
    }

    @Override
    public final void onFailure() {
        // no-op
    }

    @Override
    public final void onSuccess() {
        // no-op
    }
}
