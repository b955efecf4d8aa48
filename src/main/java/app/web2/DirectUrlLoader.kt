package app.web2

/**
 * OfflineWebView's loader outside debug mode: offline handling is off there, so every URL is
 * loaded as it is, as OfflineResourceLoader does when debug mode is off.
 */
class DirectUrlLoader : WebViewBridge {
    @Volatile
    var destroyed = false

    /** The URL to load: the given one, or null once the loader is destroyed. */
    override fun loadUrl(url: String?): String? = if (destroyed) null else url

    override fun destroy() {
        destroyed = true
    }
}
