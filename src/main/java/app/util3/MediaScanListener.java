/*
 * Scan-completion listener for MediaScannerConnection that only logs the scanned path and the
 * resulting content Uri; it holds no state.
 */
package app.util3;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Logger2.info(AppUtils.unscramble("MPcHrripaoeeetiledjno"), AppUtils.unscramble("Senan cd") + path + AppUtils.unscramble(",r >u=-i") + uri);
    }

}
