package app.device

import android.util.Log
import app.downloader.core.DownloadConfig

/** Debug log of the downloader, written only while DownloadConfig.debugEnabled is set. */
object DownloadUtils {
    private const val TAG = "Downloader"

    @JvmStatic
    fun logDebug(message: String) {
        if (DownloadConfig.debugEnabled) {
            Log.d(TAG, message)
        }
    }
}
