package app.model6

/**
 * One decoded reply of a gateway call: the message, with the response's headers and the times the
 * request was sent and the reply received.
 */
class MessageEnvelope<T>(
    @JvmField val payload: T,
    @JvmField val headers: Map<String, String>?,
    @JvmField val sentAt: Long,
    @JvmField val receivedAt: Long
) {
    @JvmField val endTime: Long = receivedAt
}
