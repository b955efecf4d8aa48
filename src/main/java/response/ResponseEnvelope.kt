package response

import app.model5.PayloadType
import app.model7.SessionInfo

/**
 * The outcome of one of WebSocketRpcClient's one-off POST requests: the HTTP status (or the
 * client's own code), the error text, the response token header, the body and its payload type,
 * and the call's CallTracker record.
 */
data class ResponseEnvelope(
    val statusCode: Int,
    val error: String?,
    val responseToken: ByteArray? = null,
    val payloadBytes: ByteArray? = null,
    val payloadType: PayloadType? = null,
    val session: SessionInfo? = null
)
