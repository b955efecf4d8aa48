/*
 * Rewrites a URL's host by keeping its first label and appending a suffix read once from storage.
 */
package app.util3

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object UrlHostRewriter {
    /**
     * Read on first use and kept for the process, so a later change in KvStore is not seen.
     */
    val hostSuffix = lazy(HostSuffixSupplier)

    /**
     * Null or blank input gives null. Unparseable URLs, hosts failing the check and exceptions
     * return url unchanged. Otherwise a host like a.b.c becomes a.<suffix>, with scheme, port,
     * path and query kept.
     */
    @JvmStatic
    fun rewriteHost(url: String?): String? {
        if (url == null || url.isBlank()) return null
        try {
            val parsedUrl = url.toHttpUrlOrNull()
            if (parsedUrl != null && parsedUrl.host.contains(StringDecoder.decode("."), false)) {
                // Keep the first host label and append the stored suffix
                val subdomain = parsedUrl.host.split('.')[0]
                val rewritten = parsedUrl.newBuilder()
                    .host("$subdomain.${hostSuffix.value}")
                    .build()
                Logger2.debug(
                    StringDecoder.decode("xvUhtlasrA-aist"),
                    StringDecoder.decode("fSo=rrttn") + subdomain +
                        StringDecoder.decode(",rdlU=ol") + parsedUrl.host +
                        StringDecoder.decode(",rweU=nl") + rewritten.host +
                        StringDecoder.decode(",ul=r") + rewritten
                )
                return rewritten.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return url
    }
}
