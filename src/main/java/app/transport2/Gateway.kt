package app.transport2

import app.model5.Address
import app.model5.PayloadType
import app.model5.RequestOptions
import app.model5.RpcRequest
import app.model5.RpcResponse
import app.model5.UserProfile2

/**
 * The RPC client under RpcService (its clientLazy, and ChatSendJob): runs each call through the
 * interceptor chain that RpcService.initialize hands it. GatewayClient implements it.
 */
interface Gateway {
    /** The steps each call runs through, in order (RpcService's interceptor list). */
    fun setSources(sources: List<Any>)

    /** Builds the chain from the steps set last, with RequestSender at its end. */
    fun refresh()

    /** The id of a new request. */
    fun version(): Long

    /**
     * Runs one call: url is the one-off request's address, uid the persistent connection's; route
     * picks the connection (null: INCONSTANT when url is given, else PERSISTENT); timeoutMs bounds
     * the send (RequestSender).
     */
    suspend fun fetchItems(
        id: Long,
        timeoutMs: Long,
        url: String?,
        uid: String?,
        route: Address?,
        token: String?,
        pubPara: UserProfile2,
        request: RpcRequest,
        body: ByteArray?,
        payloadType: PayloadType,
        options: RequestOptions?,
    ): RpcResponse
}
