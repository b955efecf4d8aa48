package app.transport2

import android.content.Context
import app.events8.ResponseDispatcher
import app.model5.PayloadType
import app.netcore.DnsResolver
import app.callback5.NotifySettings
import app.model5.Configurator
import response.ResponseEnvelope

/**
 * The RPC connection, looked up as a joint service (RpcService, RequestSender, RpcRegistry):
 * framed messages over one socket plus one-off requests. app.network11.WebSocketRpcClient
 * implements it and RalraTia registers it.
 */
interface Transport {
    fun lookupStatus(key: String, ordinal: Enum<*>): Enum<*>

    fun setListener(listener: ResponseDispatcher)

    fun connect(context: Context, hostnameVerifier: Boolean, dnsResolver: DnsResolver?, sessionId: Long)

    suspend fun fetch(channelId: String, gzipLevel: PayloadType, headers: ByteArray, payload: ByteArray?): NotifySettings

    fun sendMessage(channel: String, message: Configurator)

    fun publish(path: String, token: String, payloadType: PayloadType, attributesJson: ByteArray, payloadData: ByteArray)

    suspend fun request(
        url: String,
        authToken: String?,
        contentType: PayloadType,
        requestHeaders: ByteArray?,
        requestId: ByteArray?,
        body: ByteArray?
    ): ResponseEnvelope

    fun close()
}
