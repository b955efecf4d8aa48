package app.config.remote

import app.net.client.ClientBuilder

/**
 * 客户端单例持有者
 *
 * 通过 [ClientBuilder] 配置客户端，开启以下选项：
 * - enableNetworkGuard
 * - enableCompression
 * - enableCustomDns
 * - enableStrictSsl
 *
 * 使用 [LazyThreadSafetyMode.SYNCHRONIZED] 确保多线程环境下的单例安全。
 */
object SettingsHolder {
    /**
     * 全局共享的客户端实例
     */
    @JvmField
    val settings = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built once on first access under a lock. All four options are set before buildClient, so
        // every caller shares this configuration.
        ClientBuilder().apply {
            enableNetworkGuard = true
            enableCompression = true
            enableCustomDns = true
            enableStrictSsl = true
        }.buildClient()
    }
}
