package app.net.client

import app.dns2.LoggingDns
import app.dns2.SystemDns
import app.net.model.NetworkGate
import app.net.client2.installInterceptor
import app.net.client2.resolveDns
import app.net.client2.resolveEventListener
import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The options of one OkHttp client, as the client holders set them before buildClient. Each enable
 * flag turns on one part of the app's network setup: compression keeps gzip transfer on (off, the
 * server is asked for identity bodies), custom DNS resolves through the network hooks' dns over the
 * logged system lookup, strict SSL checks each host name against its certificate, and the network
 * guard installs the hooks' interceptor and event listener. The caller's interceptors run first.
 */
class ClientBuilder {

    @JvmField var enableCompression = false
    @JvmField var enableCustomDns = false
    @JvmField var enableStrictSsl = false
    @JvmField var enableNetworkGuard = false

    /** OkHttp's own default, 10 seconds, unless a holder sets another. */
    @JvmField var connectTimeoutSeconds = 10L

    @JvmField val interceptors = ArrayList<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun buildClient(): OkHttpClient = newBuilder().build()

    /** An OkHttp builder set up with these options, for a caller that adds its own before building (RetrofitBuilder). */
    fun newBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder().connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .connectionPool(NetworkGate.Holder.DEFAULT.value.pool)
        interceptors.forEach { builder.addInterceptor(it) }
        if (!enableCompression) {
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "identity").build())
            }
        }
        if (enableCustomDns) {
            builder.dns(resolveDns(LoggingDns(SystemDns())))
        }
        if (enableStrictSsl) {
            builder.hostnameVerifier(CustomHostnameVerifier())
        }
        if (enableNetworkGuard) {
            builder.installInterceptor()
            builder.eventListener(resolveEventListener(EventListener.NONE))
        }
        return builder
    }
}
