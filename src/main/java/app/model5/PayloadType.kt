package app.model5

/**
 * How an RPC frame's payload is encoded: Wire protobuf bytes or JSON text. Each is written as its
 * media type (WebSocketRpcClient sends a payload under it and knows a reply's payload by its subtype).
 */
enum class PayloadType(private val mediaType: String) {
    PROTOBUF("application/x-protobuf"),
    JSON("application/json");

    override fun toString(): String = mediaType
}
