package logging

import app.util3.Logger2

/**
 * The log helpers under the name that the audio files and the database helpers of
 * app.imageload.AppUtils import; the messages go to the app's logger, Logger2.
 */
object AppLog {
    /** The tag of the database helpers' messages, the "ROOM" tag that the invalidation step logs under too. */
    const val TAG = "ROOM"

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = Logger2.i(tag, msg)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = Logger2.e(tag, msg)
}
