package app.network

import android.os.SystemClock

/**
 * A network type name remembered for a while: it expires EXPIRY_MS after it was made, and
 * NetworkUtil2 drops it sooner when a network appears or goes.
 */
class NetworkCache(val value: String) {

    private val createdAt = SystemClock.elapsedRealtime()

    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - createdAt >= EXPIRY_MS

    companion object {
        /** One minute bounds how long a missed change can linger. */
        const val EXPIRY_MS = 60_000L
    }
}
