package app.dns

import app.netcore.DnsResolver
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Races the given resolver against the system resolver: the first of the two to answer gives the
 * addresses, and the lookup fails only when both fail.
 */
class DnsRacer(private val resolver: DnsResolver) : DnsResolver {
    private val executor = Executors.newCachedThreadPool()

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return executor.invokeAny(
                listOf(Callable { resolver.lookup(hostname) }, Callable { Dns.SYSTEM.lookup(hostname) })
            )
        } catch (e: ExecutionException) {
            throw UnknownHostException(hostname).apply { initCause(e.cause) }
        }
    }
}
