package socket

import app.connection.ConnectionState
import java.io.IOException

/**
 * The RPC client's connection monitor: connect starts it when the monitor switch is on
 * (ServiceLocator.config.monitorEnabled), and publish checks the connection with it before it sends.
 */
object ConnectionMonitor {
    @JvmField
    val instance = this

    /** When the monitor was started (0 while it is not). */
    @Volatile
    var startedAt: Long = 0
        private set

    fun start() {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }

    /** Throws when the client has no socket client yet (connect has not run), as nothing can be sent. */
    fun check() {
        if (ConnectionState.client == null) throw IOException("RPC client is not connected")
    }
}
