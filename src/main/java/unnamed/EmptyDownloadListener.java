package unnamed;

/**
 * Empty no-op download listener implementation
 */
public final class EmptyDownloadListener implements FileDownloader.DownloadListener {

    /**
     * Every callback is ignored, the same as SilentDownloadListener.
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
