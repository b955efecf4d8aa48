package app.media;

import app.download.DownloadTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the task and the last result while runTask is suspended.
 */
public final class UserOnlineStatusInfo extends ContinuationImpl {
    public DownloadTask source;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks the continuation as resumed.
        this.state |= 0x80000000;
        // Re-enters runTask with this continuation so it resumes from the saved state.
        return BannerHost.runTask(null, this);
    }

    public UserOnlineStatusInfo(Continuation continuation) {
        super(continuation);
    }

    // Not meant to be used; always fails.
    public UserOnlineStatusInfo() {
        super(null);
        throw null;
    }
}
