package app.dns

import app.netcore.DnsResolver
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * A resolver with the system's as its fallback: the given resolver's addresses, or the system
 * resolver's when it has none or fails.
 */
class DnsResolvers(private val resolver: DnsResolver) : DnsResolver {
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = try {
            resolver.lookup(hostname)
        } catch (e: UnknownHostException) {
            emptyList()
        }
        return addresses.ifEmpty { Dns.SYSTEM.lookup(hostname) }
    }
}
