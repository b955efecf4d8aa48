package url

import java.net.URI

/** URL helpers of the RPC client's log lines. */
object UrlUtils {
    /**
     * The short form of a URL in a log line: its host and path, without the query and fragment
     * (which may carry tokens). A text that is not a URL is returned as it is.
     */
    @JvmStatic
    fun summarize(url: String): String = try {
        val uri = URI(url)
        if (uri.host == null) url else uri.host + (uri.path ?: "")
    } catch (e: Exception) {
        url
    }
}
