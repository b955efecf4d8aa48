package app.dns

import app.netcore.DnsResolver
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The innermost resolver of StartupConfig.initStartupTasks' chain: the hosts it is given (and the
 * API's host, from baseUrl) are resolved once and their addresses kept; any other host is resolved
 * on each call. The HTTP-DNS service of account hostName is not rebuilt here: the lookups go to the
 * system resolver.
 */
class CachedLookup(val hostName: String, baseUrl: String, hosts: List<String>) : DnsResolver {
    private val cachedHosts: Set<String> = (hosts + listOfNotNull(baseUrl.toHttpUrlOrNull()?.host)).toSet()

    private val cache = ConcurrentHashMap<String, List<InetAddress>>()

    override fun lookup(hostname: String): List<InetAddress> {
        if (hostname !in cachedHosts) {
            return Dns.SYSTEM.lookup(hostname)
        }
        return cache.getOrPut(hostname) { Dns.SYSTEM.lookup(hostname) }
    }
}
