package dlhttp

import okhttp3.OkHttpClient

/** The HTTP client that downloads run on, built once at the start. */
object DownloadHttp {
    var client: OkHttpClient? = null
    var initialized: Boolean = false
}
