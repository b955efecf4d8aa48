/*
 * Media-scanner callback that resumes a waiting coroutine with true when a scan completes.
 */
package app.bridge6;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlinx.coroutines.CancellableContinuation;

public final class GalleryScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CancellableContinuation<Boolean> continuation;

    public GalleryScanListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The reported path and URI are ignored; only the fact of completion matters.
        Boolean scanned = Boolean.TRUE;
        this.continuation.resumeWith(scanned);
    }
}
