package app.connection

import app.chat.compose.ChatUtils
import app.gateway.Gateway
import app.model5.ConnectEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import kotlin.coroutines.resume

/**
 * One socket of the RPC client: the OkHttp WebSocket to url that ConnectionState.openSocket opens
 * on demand and keeps in ConnectionState.states. Frames it receives go to ConnectionState.notifier;
 * its state changes go to the listeners registered for its URL.
 */
class WebSocketConnection(val url: String, private val client: OkHttpClient) : WebSocketListener() {

    /** The socket's states; OPEN is the one the callers test. */
    enum class State { CONNECTING, OPEN, CLOSED }

    @Volatile
    var webSocket: WebSocket? = null

    @Volatile
    var state = State.CLOSED

    /** Set once close() was called; a closing connection is not opened again. */
    @Volatile
    var closing = false

    private val waiters = mutableListOf<CancellableContinuation<ConnectResult>>()

    /** The reconnect loop's wait for the ready signal (ReconnectLoop sets it on every pass). */
    @Volatile
    @JvmField
    var readyContinuation: CancellableContinuation<*>? = null

    /** The coroutine that the reconnect loop hands each connect result to, while it is active. */
    @Volatile
    @JvmField
    var connectWaiter: Continuation<ConnectResult>? = null

    /** Guards the reads of [state] that currentState makes. */
    private val stateLock = Mutex()

    /** The socket's state, read under [stateLock] (StateContinuation). */
    suspend fun currentState(): State = stateLock.withLock { state }

    /**
     * Opens the socket unless it is open or opening, and suspends until it is open (connected) or
     * the attempt fails (not connected, with the failure as error).
     */
    suspend fun awaitOpen(): ConnectResult = suspendCancellableCoroutine { continuation ->
        val open = synchronized(this) {
            when {
                state == State.OPEN -> true
                closing -> false
                else -> {
                    waiters += continuation
                    if (state == State.CLOSED) {
                        state = State.CONNECTING
                        tell(ConnectEvent.CONNECTING)
                        webSocket = client.newWebSocket(Request.Builder().url(url).build(), this)
                    }
                    null
                }
            }
        }
        when (open) {
            true -> continuation.resume(ConnectResult(true, this, 0))
            false -> continuation.resume(ConnectResult(false, null, null, this))
            null -> continuation.invokeOnCancellation { synchronized(this) { waiters.remove(continuation) } }
        }
    }

    /** Closes the socket normally (code 1000); it is not opened again. */
    fun close() {
        closing = true
        webSocket?.close(1000, null)
    }

    /** Tells the listeners registered for this URL (ConnectionState.lookup) of a state change. */
    private fun tell(event: ConnectEvent) {
        ConnectionState.lookup[url]?.forEach { it.configure(event) }
    }

    private fun release(result: ConnectResult) {
        val pending = synchronized(this) { waiters.toList().also { waiters.clear() } }
        pending.forEach { if (it.isActive) it.resume(result) }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        state = State.OPEN
        // The socket's session key, announced as it opens, so that the server reads the calls sent over it.
        ChatUtils.getJointService(Gateway::class.java).postWs(url)
        tell(ConnectEvent.CONNECTED)
        release(ConnectResult(true, this, 0))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        ConnectionState.notifier?.invoke(this, bytes.toByteArray())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        state = State.CLOSED
        this.webSocket = null
        tell(ConnectEvent.DISCONNECTED)
        release(ConnectResult(false, null, null, this))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        state = State.CLOSED
        this.webSocket = null
        tell(ConnectEvent.DISCONNECTED)
        release(ConnectResult(false, null, t, this))
    }

    companion object {
        /** The first wait before a failed open is tried again, and the longest. */
        private const val RETRY_MIN_MS = 1000L
        private const val RETRY_MAX_MS = 30_000L

        /**
         * Opens [connection] until it is open or closing (ReconnectLoop, PollContinuation): a failed
         * attempt is tried again after a wait that doubles from RETRY_MIN_MS up to RETRY_MAX_MS. The
         * result is the last attempt's.
         */
        @JvmStatic
        suspend fun runConnectLoop(connection: WebSocketConnection): ConnectResult {
            var timeout = RETRY_MIN_MS
            while (true) {
                val result = connection.awaitOpen()
                if (result.connected || connection.closing) return result
                delay(timeout)
                timeout = (timeout * 2).coerceAtMost(RETRY_MAX_MS)
            }
        }
    }
}
