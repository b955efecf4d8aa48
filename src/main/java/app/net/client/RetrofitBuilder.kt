package app.net.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service for one base URL. The OkHttp client is [client] when a caller sets one,
 * else one made from [clientBuilder]'s network options with [config]'s retry and interceptors. Strict builds
 * validate the service interface when it is created. Bodies are read by [converterFactories], else as JSON by Gson.
 */
class RetrofitBuilder(@JvmField val baseUrl: String) {

    /** The client's options, used when no [client] is given. */
    class Config {
        @JvmField var retry: Boolean = false
        @JvmField var strict: Boolean = false
        @JvmField val interceptors = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor) {
            interceptors.add(interceptor)
        }

        fun buildClient(base: OkHttpClient.Builder): OkHttpClient {
            val builder = base.retryOnConnectionFailure(retry)
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }
    }

    @JvmField val config = Config()
    /** The client's network options (compression, DNS, SSL, the network guard). */
    @JvmField val clientBuilder = ClientBuilder()
    @JvmField var client: OkHttpClient? = null
    @JvmField var strict: Boolean = false
    /** When true, create reuses the Retrofit that this builder made before. */
    @JvmField var cacheEnabled: Boolean = true
    @JvmField val converterFactories = ArrayList<Converter.Factory>()
    @JvmField val callAdapterFactories = ArrayList<CallAdapter.Factory>()
    /** callAdapterFactories under the other name that callers use. */
    @JvmField val adapterFactories = callAdapterFactories

    private var retrofit: Retrofit? = null

    fun build(): Retrofit {
        retrofit?.let { if (cacheEnabled) return it }
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client ?: config.buildClient(clientBuilder.newBuilder()))
            .validateEagerly(strict || config.strict)
        converterFactories.forEach { builder.addConverterFactory(it) }
        // A builder given no converter reads JSON bodies with Gson, as the clients that add none read their
        // answers' models (DeviceIdApiHolder, ConfigFetcher, ApiServiceProvider).
        if (converterFactories.isEmpty()) builder.addConverterFactory(GsonConverterFactory.create())
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build().also { retrofit = it }
    }

    fun <T> create(type: Class<T>): T = build().create(type)
}
