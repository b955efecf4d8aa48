package app.connection

import android.net.ConnectivityManager
import android.net.Network
import android.util.Base64
import app.chat.protocol.Log2
import app.model5.Configurator
import app.model5.PayloadType
import app.util3.AppUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

object ConnectionState {
    /** The socket client that connect builds; every connection opens its socket with it. */
    @Volatile
    var client: OkHttpClient? = null

    @Volatile
    var sessionId = 0L

    /** Makes the connection to a URL (DefaultClientFactory, which connect sets). */
    @Volatile
    var clientFactory: (String, OkHttpClient) -> WebSocketConnection = ::WebSocketConnection

    /** Registered as the default network callback by connect. */
    val networkCallback = NetworkChangeCallback()

    /** Takes each frame that a connection receives. */
    @Volatile
    var notifier: ((WebSocketConnection, ByteArray) -> Unit)? = null

    /** One connection per URL; mutex guards it. */
    val states = LinkedHashMap<String, WebSocketConnection>()

    val mutex = Mutex()

    /** The listeners registered per topic, in arrival order (WebSocketRpcClient.sendMessage). */
    val lookup = ConcurrentHashMap<String, ConcurrentLinkedDeque<Configurator>>()

    /** The state of the connection to key, or fallback when there is none. */
    fun lookupEnum(key: String, fallback: Enum<*>): Enum<*> = synchronized(states) { states[key]?.state } ?: fallback

    /** The connection to url (made on first use) once it is open, or why it is not. */
    suspend fun openSocket(url: String): ConnectResult {
        val connection = mutex.withLock {
            val current = states[url]
            if (current != null && !current.closing) {
                current
            } else {
                val socketClient = client ?: return ConnectResult(false, null, null, null)
                clientFactory(url, socketClient).also { synchronized(states) { states[url] = it } }
            }
        }
        return connection.awaitOpen()
    }

    /**
     * Sends one frame to url, framed as WebSocketRpcClient.fetch frames it: the type byte (JSON 1,
     * PROTOBUF 0), the attributes' length (little-endian), the attributes, then the payload. The
     * token goes into the log line only.
     */
    suspend fun publish(url: String, token: String, type: PayloadType, attributes: ByteArray, payload: ByteArray) {
        val result = openSocket(url)
        result.error?.let { throw it }
        val frame = ByteBuffer.allocate(1 + 4 + attributes.size + payload.size)
        frame.put(if (type == PayloadType.JSON) 1.toByte() else 0.toByte())
        frame.order(ByteOrder.LITTLE_ENDIAN).putInt(attributes.size)
        frame.put(attributes).put(payload)
        val sent = result.connection?.webSocket?.send(frame.array().toByteString()) == true
        Log2.info(AppUtils.unscramble("WcarkaSnoeMtgbee"), "$url $token $sent")
    }

    /** Closes the connection to key and forgets it; with no key, every connection. */
    suspend fun disconnect(key: String? = null) {
        mutex.withLock {
            synchronized(states) {
                if (key != null) {
                    states.remove(key)?.close()
                } else {
                    states.values.forEach { it.close() }
                    states.clear()
                }
            }
        }
    }

    /** Base64-encodes protobuf payloads; JSON payloads pass through unchanged. */
    object Base64Transform : (ByteArray, PayloadType) -> ByteArray {
        override fun invoke(
            raw: ByteArray,
            payloadType: PayloadType
        ): ByteArray {
            // JSON returns the caller's array itself. PROTOBUF returns a new encoded array.
            var bytes: ByteArray = raw
            when (payloadType) {
                PayloadType.JSON -> {

                }

                PayloadType.PROTOBUF -> {
                    // NO_WRAP keeps the Base64 output on one line with no line breaks.
                    bytes = Base64.encode(bytes, Base64.NO_WRAP)
                }
            }
            return bytes
        }

    }

    /** Logs network changes and reconnects when a different network becomes available. */
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        /**
         * This holds the last network reported as available. It is null until the first
         * onAvailable.
         */
        var network: Network? = null

        override fun onAvailable(
            p0: Network
        ) {
            super.onAvailable(p0)
            // A reconnect happens only when the available network differs from the stored one. A
            // repeat report is only logged.
            if (network != p0) {
                Log2.info(
                    AppUtils.unscramble("WcarkaSnoeMtgbee"),
                    AppUtils.unscramble("dr oint crewe:enkfef") + p0 + AppUtils.unscramble(",vbnaAeliloa ")
                )
                network = p0
                NetworkWatcher.reconnect()
            } else {
                Log2.info(
                    AppUtils.unscramble("WcarkaSnoeMtgbee"),
                    AppUtils.unscramble("snrmwao  :etke") + p0 + AppUtils.unscramble(",vbnaAeliloa ")
                )
            }
        }

        override fun onLost(
            p0: Network
        ) {
            // This only logs. The stored network is kept, so if the same network comes back it
            // triggers no reconnect.
            super.onLost(p0)
            Log2.info(
                AppUtils.unscramble("WcarkaSnoeMtgbee"),
                AppUtils.unscramble("nrt :eokw") + p0 + AppUtils.unscramble(",onoLt s")
            )
        }
    }
}
