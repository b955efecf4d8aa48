/*
 * Holds one shared OkHttpClient, built lazily under a lock, with debug logging and connect, read
 * and write timeouts of 60 seconds each.
 */
package app.network5

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object TimeoutClientHolder {
    val client by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .addInterceptor(DebugLogInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
