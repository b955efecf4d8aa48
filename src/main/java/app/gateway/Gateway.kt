package app.gateway

import android.app.Application
import app.model5.Address
import app.model5.CompressedPayload
import app.model5.Configurator
import app.model5.PayloadType
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.session3.SessionConfig
import kotlinx.coroutines.Job

/**
 * The RPC client that the generated service clients send their calls through, looked up with
 * ChatUtils.getJointService; app.chat.transport.RpcService implements it.
 */
interface Gateway {

    /** Sets the client up with the session's settings; later calls return at once. */
    fun initialize(application: Application, config: SessionConfig)

    /** Posts a JSON request to path over the persistent connection; 0 when it was queued. */
    fun postWs(path: String): Int

    /** The public parameters that every request carries. */
    fun getAttributes(): Map<String, Any>

    /** The server-aligned clock in milliseconds. */
    fun getTimestamp(): Long

    /**
     * Sends one request and hands its response to callback. url or uid must be given; route picks
     * the connection (null: the implementation's default); method is the "Service.Method" name;
     * reason is an RPCReason value; a null payloadType sends protobuf, a null timeoutMs uses the
     * session's timeout. Cancelling the returned job drops the call.
     */
    fun createRecord(
        url: String?,
        uid: String? = null,
        route: Address?,
        path: String?,
        method: String?,
        reason: Int,
        body: ByteArray?,
        payloadType: PayloadType? = null,
        timeoutMs: Long? = null,
        options: RequestOptions? = null,
        traceId: String? = null,
        callback: (RpcResponse) -> Unit,
    ): Job

    /** Decodes a Base64 push and hands it to callback, or an error text to onError. */
    fun subscribe(base64Data: String, callback: (CompressedPayload) -> Unit, onError: (String) -> Unit)

    /** Opens the persistent connection to url; listener hears its connection events. */
    fun register(url: String, listener: Configurator)

    /** Closes the connection. */
    fun shutdown()
}
