package app.net.model

import okhttp3.ConnectionPool

/**
 * The pool of connections that the app's OkHttp clients share (ClientBuilder). The DNS wrappers (LoggingDns,
 * MonitoredDns) disconnect it after a fresh lookup, so the next request connects to the addresses just resolved
 * instead of reusing a pooled connection.
 */
class NetworkGate {
    @JvmField val pool = ConnectionPool()

    fun disconnect() {
        pool.evictAll()
    }

    object Holder {
        @JvmField val DEFAULT: Lazy<NetworkGate> = lazy { NetworkGate() }

        /** DEFAULT under the other name that MonitoredDns reads. */
        @JvmField val instance: Lazy<NetworkGate> = DEFAULT
    }
}
