package app.json5

import com.normetra.lib.domain_optimization_api.utils.HttpUrl

/** The URL with another scheme or host, as WebSocketUrlResolver copies it (HttpUrl is a Java class). */
internal fun HttpUrl.copy(scheme: String? = this.scheme, host: String? = this.host): HttpUrl =
    HttpUrl(scheme, pathSegments, port, host, query)
