package app.model5

/**
 * How an RPC frame's payload is encoded: Wire protobuf bytes or JSON text. Its text is the payload's media type, which
 * the RPC client sends as the request's content type and matches against the answer's subtype.
 */
enum class PayloadType(private val mediaType: String) {
    PROTOBUF("application/x-protobuf"),
    JSON("application/json");

    override fun toString(): String = mediaType
}
