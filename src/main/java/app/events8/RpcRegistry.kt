package app.events8

import app.chat.compose.ChatUtils
import app.model5.ResultCallback
import app.transport2.Transport
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide registry of pending RPC calls and of the callback that
 * receives inbound push payloads.
 */
object RpcRegistry {

    /** Mapping id → consumer block. */
    @JvmField
    val pendingCalls = ConcurrentHashMap<Long, ResponseListener>()

    /** Receives inbound payloads that are not RPC responses. */
    var transport: ResultCallback? = null

    /** The [Transport] service, resolved on first use; [client] is its lazy, which Java callers read. */
    @JvmField
    val client: Lazy<Transport> = lazy {
        // This runs on the first read of transportService, not when the object loads. lazy's
        // default mode resolves it once, even across threads.
        ChatUtils.getJointService(Transport::class.java)
    }

    val transportService: Transport by client
}
