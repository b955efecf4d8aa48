/*
 * Adapts a FloatProgressCallback into a DownloadCallback. Only chunk progress is forwarded;
 * completion and error events are dropped.
 */
package app.offline;

import app.callback6.DownloadCallback;
import app.callback6.FloatProgressCallback;
import app.callback6.LoadEvent;

public final class ProgressCallbackAdapter implements DownloadCallback {
    public final FloatProgressCallback delegate;


    public ProgressCallbackAdapter(FloatProgressCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onChunk(LoadEvent event, float progress) {
        FloatProgressCallback callback = this.delegate;
        // The delegate may be null, and in that case progress events are silently ignored.
        if (callback != null) {
            callback.onProgress(progress);
        }
    }
}
