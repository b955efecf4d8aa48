/*
 * Media scanner callback that only logs the scanned path and the Uri it received, changing no
 * state. A null Uri, which the scanner passes when a scan fails, is logged as text.
 */
package app.dranotix;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Logger2.info(AppUtils.unscramble("ddlol-UCliaoenqdVroptroe"), AppUtils.unscramble("Senan cd") + path + AppUtils.unscramble(",r >u=-i") + uri);
    }
}
