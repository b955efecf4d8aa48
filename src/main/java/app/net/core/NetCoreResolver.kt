package app.net.core

import app.netcore.DnsResolver

/**
 * The HTTP-DNS resolver as ShareUtil.fontRegular holds it: a Lazy whose value is the resolver chain
 * that StartupConfig.initStartupTasks built, which RpcService.initialize reads.
 */
class NetCoreResolver(private val resolver: DnsResolver) : Lazy<DnsResolver> {
    override val value: DnsResolver
        get() = resolver

    override fun isInitialized(): Boolean = true
}
