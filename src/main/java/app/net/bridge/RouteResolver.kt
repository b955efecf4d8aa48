package app.net.bridge

import app.config8.RouteResult
import app.domain.DomainEntry
import com.normetra.lib.domain_optimization_api.utils.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * The backup-domain table that DomainMapperKt, RoutingInterceptor and
 * RequestInterceptor.FallbackResolver read: a host and the route (DomainEntry) whose scheme,
 * domain and port replace the URL's own. The table is empty unless filled through [routes], and
 * then every URL goes out unchanged.
 */
object RouteResolver {
    /** The resolver under the name that the Kotlin callers use. */
    val shared: RouteResolver
        get() = this

    /** Host → route. */
    @JvmField
    val routes: MutableMap<String, DomainEntry> = ConcurrentHashMap()

    /** RouteFound (with the matched host) when the URL's host has a route, else RouteEmpty. */
    fun configFor(url: HttpUrl): RouteResult {
        val host = url.host ?: return RouteResult.RouteEmpty()
        val route = routes[host] ?: return RouteResult.RouteEmpty()
        return RouteResult.RouteFound(host, route)
    }

    /**
     * The URL with the route's scheme, domain and port, as DomainMapperKt builds it: a null scheme
     * or domain keeps the URL's own, and the port is the route's (none when the route gives none).
     */
    fun resolve(url: HttpUrl, config: RouteResult.RouteFound): HttpUrl {
        val route = config.route
        return HttpUrl(
            route.scheme ?: url.scheme,
            url.pathSegments,
            route.port ?: -1,
            route.domain ?: url.host,
            url.query
        )
    }
}
