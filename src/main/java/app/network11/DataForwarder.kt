package app.network11

import app.connection.WebSocketConnection
import app.model5.MessageRecord

/**
 * ConnectionState's notifier while the RPC client is connected: hands each frame that a socket
 * receives to the client's callback (the ResponseDispatcher that setListener gave), with a record
 * of where it came from: the socket's URL as sender, the client's session as recipient, the frame's
 * first byte (its payload type) as kind and the time it arrived.
 */
class DataForwarder(private val client: WebSocketRpcClient) : (WebSocketConnection, ByteArray) -> Unit {
    override fun invoke(connection: WebSocketConnection, bytes: ByteArray) {
        val record = MessageRecord(
            sender = connection.url,
            recipient = client.connectionState.sessionId.toString(),
            body = "",
            subject = "",
            kind = if (bytes.isEmpty()) -1 else bytes[0].toInt(),
            title = null,
            sentAt = System.currentTimeMillis(),
            extra = null
        )
        client.callback.onPayload(record, bytes)
    }
}
