/*
 * Continuation frame for a suspended BannerHost.runRequest call that keeps its saved values and
 * result and re-enters that method when resumed.
 */
package app.media;

import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.track.Track;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * These fields hold values kept across suspension; state holds the resume point.
     */
    public DownloadTask source;
    public DownloadRequest input;
    public Object result;
    public Track track;
    public int state;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks the continuation as resumed.
        this.state |= 0x80000000;
        // Re-enters runRequest with this frame as its continuation, so the call can resume from
        // the saved state and result.
        return BannerHost.runRequest(null, null, null, this);
    }

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    // Not meant to be used; always fails.
    public LoadContinuation() {
        super(null);
        throw null;
    }
}
