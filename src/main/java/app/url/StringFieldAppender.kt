package app.url

/** Url steps of the offline resource lookups. */
object StringFieldAppender {
    /** The url without one trailing slash, so that "a/" and "a" match. */
    @JvmStatic
    fun stripTrailingSlash(url: String?): String? = url?.removeSuffix("/")
}
