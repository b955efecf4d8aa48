/*
 * Holds one shared OkHttpClient, built lazily under a lock, with compression, custom DNS, strict
 * SSL and debug logging enabled.
 */
package app.network5

import app.net.client.ClientBuilder
import okhttp3.OkHttpClient

object ClientHolder {
    val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientBuilder().apply {
            enableCompression = true
            enableCustomDns = true
            enableStrictSsl = true
            addInterceptor(DebugLogInterceptor())
        }.buildClient()
    }
}
