package app.player2

/** URL helpers of the video player's screens. */
object UrlUtils {
    /**
     * The name of the file that a URL points at: what follows its last '/' ("a/b/c.mp4" gives
     * "c.mp4"); a text without '/' is returned as it is.
     */
    @JvmStatic
    fun getFileName(url: String): String = url.substringAfterLast('/')
}
