package app.model7

import java.util.concurrent.ConcurrentHashMap

/** The state of each RPC request in flight, by request id (TaskScheduler adds and removes them). */
object SessionRegistry {
    @JvmField
    val sessions = ConcurrentHashMap<Long, SessionState>()
}
