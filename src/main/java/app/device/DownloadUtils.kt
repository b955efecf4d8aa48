package app.device

/** The downloader's helpers under the name its Java callers use: the debug log is AppUtils.logDebug. */
object DownloadUtils {
    @JvmStatic
    fun logDebug(message: String) = AppUtils.logDebug(message)
}
