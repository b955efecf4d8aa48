package app.chat4

import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.config8.ConfigReader
import app.config8.RouteResult
import app.model5.Address
import app.model5.Dispatcher
import app.model5.RpcResponse
import app.model7.Credentials
import app.model7.SessionRegistry
import app.net.bridge.RouteResolver
import app.net.bridge.StarterProxy
import app.request.InterceptorChain
import app.telemetry.Reporter
import app.urlcache.CacheType
import app.urlcache.UrlCacheManager
import app.util3.AppUtils
import com.normetra.lib.domain_optimization_api.utils.HttpUrl

/**
 * Rewrites the request URL to a fallback route when one is resolved.
 */
class RequestInterceptor : Dispatcher {

    override suspend fun dispatch(b: InterceptorChain): RpcResponse {
        var config = b.config
        val serviceUrl = when (config.callType) {
            Address.PERSISTENT -> config.methodName
            else -> config.serviceName
        }
        val url = if (serviceUrl != null) {
            HttpUrl.Parser.parse(serviceUrl)
        } else {
            HttpUrl(AppUtils.unscramble("uwnnok"), emptyList(), -1, AppUtils.unscramble("uwnnok"), null)
        }
        val urlStr = ConfigReader.INSTANCE.getValue() ?: AppUtils.unscramble("")
        val baseUrl = StarterProxy.shared.getRoute()

        try {
            val resolved = FallbackResolver.resolveWithFallback(url)
            if (resolved.second != url) {
                val newUrl = resolved.second.toString()
                SessionRegistry.sessions[b.requestId]?.credentials = resolved.first
                config = when (config.callType) {
                    Address.PERSISTENT -> config.copy(methodName = newUrl)
                    else -> config.copy(serviceName = newUrl)
                }
            }
        } catch (e: Exception) {
            Log2.error(
                AppUtils.unscramble("BpietkarrotanpmonDuIecc"),
                AppUtils.unscramble("rcrmpe lo=re: ergas") + e.message + AppUtils.unscramble(" =dtaa") + baseUrl +
                    AppUtils.unscramble(" cuor=se") + urlStr
            )
            Reporter.report(
                code = 100000,
                host = url.host,
                source = urlStr,
                route = baseUrl,
                cause = e
            )
        }

        return (b as Dispatcher.DispatchTarget).invoke(config)
    }

    /**
     * Looks up a fallback route for a URL and reports the outcome.
     */
    object FallbackResolver {

        /**
         * Returns the credentials of the matched route (or null) and the URL to use.
         */
        @JvmStatic
        fun resolveWithFallback(url: HttpUrl): Pair<Credentials?, HttpUrl> {
            val host = ConfigReader.INSTANCE.getValue() ?: AppUtils.unscramble("")
            val baseUrl = StarterProxy.shared.getRoute()
            val resolver = RouteResolver.shared
            val config = resolver.configFor(url)

            return when (config) {
                is RouteResult.RouteFound -> {
                    val driverTag = config.driverTag
                    val fallbackUrl = resolver.resolve(url, config)
                    val urlHost = url.host

                    // Cache backup domain
                    if (fallbackUrl != null)
                        UrlCacheManager.INSTANCE.put(urlHost, fallbackUrl.host, CacheType.BackupDomain)

                    val route = config.route
                    val credentials = Credentials(urlHost, fallbackUrl.toString(), driverTag, route.domain)

                    val tag = AppUtils.unscramble("BpietkarrotanpmonDuIecc")
                    val builder = StringBuilder()
                    builder.append(AppUtils.unscramble("rcc: e sdpuo:cuelsl srael"))
                    builder.append(url)
                    builder.append(AppUtils.unscramble(",  rweu:nl"))
                    builder.append(fallbackUrl)
                    builder.append(AppUtils.unscramble(" cuor=se"))
                    builder.append(host)
                    builder.append(AppUtils.unscramble(" hmectK=ay"))
                    builder.append(driverTag)
                    Log2.info(
                        tag,
                        builder.append(
                            if (Constants2.debugEnabled) AppUtils.unscramble("mIaehct=tm") + route else AppUtils.unscramble("")
                        ).toString()
                    )

                    Reporter.report(
                        code = 200,
                        host = url.host,
                        backupHost = fallbackUrl?.host,
                        backupUrl = fallbackUrl.toString(),
                        source = host,
                        route = baseUrl,
                        completed = true
                    )

                    Pair(credentials, fallbackUrl ?: url)
                }

                else -> {
                    Log2.debug(
                        AppUtils.unscramble("BpietkarrotanpmonDuIecc"),
                        AppUtils.unscramble("rcne:=eitl  uamefrgl ypopc") + url + AppUtils.unscramble(" =dtaa") + baseUrl +
                            AppUtils.unscramble(" cuor=se") + host
                    )
                    Reporter.report(
                        code = 100000,
                        host = url.host,
                        source = host,
                        route = baseUrl,
                        cause = Exception(AppUtils.unscramble("ctncoCg  pnaokindmiBofaufDunoan")),
                        completed = true
                    )
                    Pair(null, url)
                }
            }
        }
    }
}
