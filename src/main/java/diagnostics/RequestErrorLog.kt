package diagnostics

import java.util.concurrent.ConcurrentHashMap

/** The latest failure of a one-off RPC request, by URL: WebSocketRpcClient keeps one stack trace per URL. */
object RequestErrorLog {
    @JvmField
    val errors = ConcurrentHashMap<String, String>()
}
