package dlhttp

import okhttp3.OkHttpClient

/** The HTTP client that downloads run on, built once at the start. */
object DownloadHttp {
    var client: OkHttpClient? = null
    var initialized: Boolean = false

    /** The User-Agent header of downloads, built by the first HttpSource that opens and kept for the others. */
    var lastTag: String? = null
}
