package app.chat

import app.audit2.gatewayCall
import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import kotlinx.coroutines.flow.Flow

/**
 * ChatService over the gateway (app.audit2.gatewayCall, which the other generated clients share): each call
 * encodes its protobuf request, sends it with this client's base URL, key and id, and gives a
 * one-value Flow of the decoded answer with its headers and times. fallbackContext stands in for a
 * null route.
 */
class ChatRequestSource(
    val clientId: String,
    val baseUrl: String,
    val apiKey: String,
    val fallbackContext: Address,
) : ChatService {

    override fun streamMessages(
        request: VersionMessage,
        deadlineMs: Int,
        method: Address?,
        sourceIp: Long?,
        type: RequestOptions,
        code: String,
    ): Flow<MessageEnvelope<ResourceItemList>> = gatewayCall(
        clientId, baseUrl, apiKey, method ?: fallbackContext, "ChatService.StreamMessages", request, VersionMessage.ADAPTER,
        ResourceItemList.ADAPTER, ResourceItemList(), deadlineMs, sourceIp, type, code
    )

    override fun streamContacts(
        request: EmptyMessage,
        deadlineMs: Int,
        method: Address?,
        sourceIp: Long?,
        type: RequestOptions,
        code: String,
    ): Flow<MessageEnvelope<GiftMessage>> = gatewayCall(
        clientId, baseUrl, apiKey, method ?: fallbackContext, "ChatService.StreamContacts", request, EmptyMessage.ADAPTER,
        GiftMessage.ADAPTER, GiftMessage(), deadlineMs, sourceIp, type, code
    )
}
