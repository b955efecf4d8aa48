package app.json5

import app.callback5.LookupFactory
import app.callback5.ResourceKey
import app.chat.compose.ChatUtils
import app.chat4.RequestInterceptor
import app.flags3.FlagChecker
import app.netcore.DownloadTask
import app.share.util.ShareUtil
import app.urlcache.UrlCacheManager
import app.util3.AppUtils
import com.normetra.lib.domain_optimization_api.utils.HttpUrl

object WebSocketUrlResolver : LookupFactory {

    @JvmStatic
    fun resolveUrl(urlString: String): String {
        val httpUrl = HttpUrl.Parser.parse(urlString)
        val host = httpUrl.host
        val mappedHost = UrlCacheManager.backupCache.reverse.get(host) ?: host
        val resolvedHost = UrlCacheManager.dynamicCache.reverse.get(mappedHost) ?: mappedHost
        val newUrl = httpUrl.copy(host = resolvedHost)
        return newUrl.toString()
    }

    override fun create(urlString: String): ResourceKey {
        val httpUrl = HttpUrl.Parser.parse(urlString)
        val originalScheme = httpUrl.scheme

        // Step 1: Change scheme to ws/wss
        val scheme = AppUtils.unscramble(if (originalScheme == "http") "ws" else "wss")
        var currentUrl = httpUrl.copy(scheme = scheme)

        // Step 2: Apply tunnel host if active
        val tunnel = ShareUtil.fontMedium?.value as DownloadTask?
        if (tunnel != null && tunnel.isRunning() && FlagChecker.instance.isEnabled(AppUtils.unscramble("disecnatmmohan_y"))) {
            currentUrl = currentUrl.copy(host = tunnel.tag)
        }

        // Step 3: Resolve fallback if retry enabled
        val (credentials, resolvedUrl) = if (ChatUtils.mediaListener!!.retryEnabled) {
            RequestInterceptor.FallbackResolver.resolveWithFallback(currentUrl)
        } else {
            Pair(null, currentUrl)
        }

        // Step 4: Preserve original scheme
        val finalUrl = resolvedUrl.copy(scheme = originalScheme).toString()
        return ResourceKey(currentUrl.toString(), finalUrl, credentials)
    }
}
