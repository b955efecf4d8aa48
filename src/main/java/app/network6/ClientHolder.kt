package app.network6

import app.network5.DebugLogInterceptor
import okhttp3.OkHttpClient

/** The shared HTTP client of the offline resource downloads, made on first use. */
object ClientHolder {
    val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .addInterceptor(DebugLogInterceptor())
            .build()
    }
}
