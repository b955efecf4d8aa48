/*
 * Holds one shared OkHttpClient, built on first access under a lock. It adds
 * ErrorResponseInterceptor and enables compression and custom DNS with a 15 second connect
 * timeout.
 */
package app.http

import app.net.client.ClientBuilder
import app.util3.AppUtils
import okhttp3.OkHttpClient
import java.nio.charset.Charset

/**
 * 全局OkHttpClient单例
 */
object HttpHolder {

    /**
     * Java callers see a static getter.
     */
    @JvmStatic
    val client: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientBuilder().apply {
            AppUtils.unscramble("sleionetimnPnpaeLIogetr-rent-iacg:rcgo")
            Charset.forName(AppUtils.unscramble("UT-8F"))
            addInterceptor(ErrorResponseInterceptor())

            enableCompression = true

            enableCustomDns = true
            connectTimeoutSeconds = 15L
        }.buildClient()
    }

}
