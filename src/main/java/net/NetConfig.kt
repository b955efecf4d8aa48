package net

import app.api.ServiceType

/**
 * Where the app's web (H5) pages are served from. They stand on the backend server, whose address
 * is app.api.ServiceType's setting (the system property app.server.url, this machine by default);
 * callers append the page's path.
 */
class NetConfig private constructor() {

    /** The web pages' base URL, without a trailing slash. */
    fun getAppH5ServiceUrl(): String = ServiceType.Content.baseUrl()

    companion object {
        @JvmStatic
        val instance = NetConfig()
    }
}
