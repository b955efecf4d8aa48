/*
 * Bridges the media scanner's completion callback to a coroutine by resuming a Boolean
 * continuation with true.
 */
package app.jsbridge.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlinx.coroutines.CancellableContinuation;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final CancellableContinuation<Boolean> continuation;

    public ScanCompletedListener(final CancellableContinuation<? super Boolean> continuation) {
        super();
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
        final Boolean scanned = Boolean.TRUE;
        this.continuation.resumeWith(scanned);
    }
}
