package dllog

import android.util.Log

/** The downloader's log: a message is written when its priority is at least level. */
object DownloadLog {
    private const val TAG = "Downloader"

    var level: Int = Log.INFO

    fun log(message: String) {
        if (Log.INFO >= level) Log.i(TAG, message)
    }
}
