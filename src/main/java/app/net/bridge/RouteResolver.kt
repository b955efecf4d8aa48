package app.net.bridge

import app.api.ServiceType
import app.config8.RouteResult
import app.domain.DomainEntry
import app.network4.NetworkHolder
import com.normetra.lib.domain_optimization_api.utils.HttpUrl
import java.net.URI
import java.util.concurrent.ConcurrentHashMap

/**
 * The backup-domain table that DomainMapperKt, RoutingInterceptor and
 * RequestInterceptor.FallbackResolver read: a host and the route (DomainEntry) whose scheme,
 * domain and port replace the URL's own. The backup-domain service that fills it in the product
 * can't be had: the table holds the RPC gateway's hosts (the HTTP and socket addresses that
 * NetworkHolder's provider names), routed to the app's server, app.api.ServiceType's setting (the
 * system property app.server.url, this machine by default); a URL of another host goes out
 * unchanged.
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
        gatewayRoutes.value
        val host = url.host ?: return RouteResult.RouteEmpty()
        val route = routes[host] ?: return RouteResult.RouteEmpty()
        return RouteResult.RouteFound(host, route)
    }

    /** Routes the gateway's hosts to the server of the setting, with its scheme and port; once, on first use. */
    private val gatewayRoutes = lazy {
        val server = URI.create(ServiceType.User.baseUrl())
        val route = DomainEntry()
        route.scheme = server.scheme
        route.domain = server.host
        route.port = server.port.takeIf { it != -1 }
        val network = NetworkHolder.network
        for (uri in listOf(network.httpHolder.uri, network.webSocketHolder.uri)) routes.putIfAbsent(uri.host, route)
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
