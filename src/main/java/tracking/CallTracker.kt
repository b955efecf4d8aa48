package tracking

import app.model7.SessionInfo
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol

/**
 * The RPC client's OkHttp event listener: WebSocketRpcClient registers a SessionInfo for each
 * one-off request before it runs, and this fills it in (start and end times, host, whether TLS was
 * used, bytes sent and received) while the call runs; the record goes with the response.
 */
object CallTracker : EventListener() {
    @JvmField
    val calls = ConcurrentHashMap<Call, SessionInfo>()

    override fun callStart(call: Call) {
        val record = calls[call] ?: return
        record.startTime = System.currentTimeMillis()
        record.host = call.request().url.host
        record.path = call.request().url.encodedPath
        record.active = true
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        calls[call]?.host = inetSocketAddress.hostString
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        calls[call]?.secure = true
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        calls[call]?.let { it.retryCount++ }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        calls[call]?.sentBytes = byteCount
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        calls[call]?.receivedBytes = byteCount
    }

    override fun callEnd(call: Call) {
        finish(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        finish(call)
        calls[call]?.flagged = true
    }

    private fun finish(call: Call) {
        val record = calls[call] ?: return
        record.endTime = System.currentTimeMillis()
        record.durationMs = record.endTime - record.startTime
        record.active = false
    }
}
